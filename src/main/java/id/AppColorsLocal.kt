package id

/** The app's colour scheme (AppColorSchemeLocal), read by some screens under this name. */
typealias AppColorsLocal = AppColorSchemeLocal
