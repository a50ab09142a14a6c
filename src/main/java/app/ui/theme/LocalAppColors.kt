package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import id.MaterialLocals

/**
 * The app's colours as one composition local: the Material colours and the ExtendedColors that
 * AppTheme provides, so light and dark follow the theme without a provider of their own.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColorScheme> =
    compositionLocalWithComputedDefaultOf {
        AppColorScheme(MaterialLocals.colors.currentValue, AppTheme.LocalExtendedColors.currentValue)
    }
