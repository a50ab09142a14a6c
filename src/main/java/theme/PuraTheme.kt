package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.AppColorScheme
import id.AppTypography

/** The app theme's current type styles and colours, as the screens read them (PuraTheme.typography.body). */
object PuraTheme {
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = id.AppTypographyLocal.current

    val colors: AppColorScheme
        @Composable @ReadOnlyComposable get() = id.AppColorSchemeLocal.current
}
