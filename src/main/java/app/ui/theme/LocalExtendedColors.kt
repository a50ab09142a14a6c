package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** AppTheme.LocalExtendedColors, for screens that import it from the package. */
val LocalExtendedColors: ProvidableCompositionLocal<ExtendedColors>
    get() = AppTheme.LocalExtendedColors
