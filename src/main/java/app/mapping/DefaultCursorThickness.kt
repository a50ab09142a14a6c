@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapping

import androidx.compose.ui.unit.Dp

/** The width of a text field's cursor, the one foundation's text fields draw (internal there). */
val DefaultCursorThickness: Dp
    get() = androidx.compose.foundation.text.DefaultCursorThickness
