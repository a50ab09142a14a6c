package layout

/** The scope of a pager's page (PagerPageContent), under the name the compiled-form pages use. */
typealias PagerScope = androidx.compose.foundation.pager.PagerScope
