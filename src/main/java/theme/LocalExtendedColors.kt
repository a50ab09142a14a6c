package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors

/** The theme's extended colours (AppTheme.LocalExtendedColors), for the files that import them from here. */
val LocalExtendedColors: ProvidableCompositionLocal<ExtendedColors>
    get() = AppTheme.LocalExtendedColors
