package designsystem

/** The app's text styles (id.AppTypographyLocal), for the files that import them from here. */
typealias AppTypographyLocal = id.AppTypographyLocal
