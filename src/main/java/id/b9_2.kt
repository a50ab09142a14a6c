package id

/** androidx.compose.material.Typography under its shrunk name. */
typealias b9_2 = androidx.compose.material.Typography

/* Its getters under their shrunk names, as the app's AppTypography reads them (d = h4, l = caption). */
val b9_2.d: androidx.compose.ui.text.TextStyle get() = h4

val b9_2.l: androidx.compose.ui.text.TextStyle get() = caption

/** The picker graph's axis labels read the small label style under this name: the caption. */
val b9_2.label: androidx.compose.ui.text.TextStyle get() = caption
