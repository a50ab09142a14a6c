package id

/** The value of AppTypographyLocal.theme, read by screens under this name. */
typealias AppThemeHolder = AppTypography
