package id

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/**
 * The app's text styles as a composition local. Its value is worked out from the Material
 * typography that AppTheme provides, so it always carries the theme's fonts and colours.
 */
object AppTypographyLocal {
    val local: ProvidableCompositionLocal<AppTypography> =
        compositionLocalWithComputedDefaultOf { AppTypography(MaterialLocals.typography.currentValue) }

    val typography: ProvidableCompositionLocal<AppTypography> get() = local

    val theme: ProvidableCompositionLocal<AppTypography> get() = local

    val current: AppTypography
        @Composable @ReadOnlyComposable get() = local.current
}
