package id

import androidx.compose.material.Typography

/* Its getters under their shrunk names, as the app's AppTypography reads them (d = h4, l = caption). */
val Typography.d: androidx.compose.ui.text.TextStyle get() = h4

val Typography.l: androidx.compose.ui.text.TextStyle get() = caption

/** The picker graph's axis labels read the small label style under this name: the caption. */
val Typography.label: androidx.compose.ui.text.TextStyle get() = caption
