package app.mapping

/** The shrunk name of [androidx.compose.foundation.text.KeyboardActions], as the text fields name it. */
typealias u0_2 = androidx.compose.foundation.text.KeyboardActions
