package id

/** The app's text styles (AppTypographyLocal), read by some screens under this name. */
typealias LocalCommonTypography = AppTypographyLocal
