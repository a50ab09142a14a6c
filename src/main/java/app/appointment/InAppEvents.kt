package app.appointment

/**
 * Why the appointment dialog is shown: EXIT once the after-call survey has been saved and the
 * visit can be left.
 */
enum class InAppEvents {
    EXIT
}
