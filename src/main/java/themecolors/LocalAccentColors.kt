package themecolors

/** The app's colour scheme, whose primary is the accent (LocalAccentColors.current.primary). */
typealias LocalAccentColors = id.AppColorSchemeLocal
