package g0

/** The shrunk name of the theme's [app.ui.theme.ExtendedColors]. */
typealias c_2 = app.ui.theme.ExtendedColors
