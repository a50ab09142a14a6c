package ui.font

/** The shrunk name of [androidx.compose.ui.text.font.FontListFontFamily], a family built from a list of fonts. */
typealias q_2 = androidx.compose.ui.text.font.FontListFontFamily
