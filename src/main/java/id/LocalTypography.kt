package id

/** The app's text styles (AppTypographyLocal), read by some screens under Material's name. */
typealias LocalTypography = AppTypographyLocal
