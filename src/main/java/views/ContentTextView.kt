package views

/**
 * The plain text view the policy screen builds with (context, null) and fills with HTML text
 * through HtmlCompat; the platform TextView does all of it.
 */
typealias ContentTextView = android.widget.TextView
