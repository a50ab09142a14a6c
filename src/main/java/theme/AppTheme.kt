package theme

import androidx.compose.runtime.Composer
import app.ui.theme.AppColorScheme
import app.ui.theme.LocalAppColors
import id.AppTypography
import id.AppTypographyLocal

/**
 * The app theme's readers in compiled form, as screens written against the composer call them:
 * [typography] and [colors] read the text styles and the colour scheme in effect.
 */
object AppTheme {
    @JvmStatic
    fun typography(composer: Composer): AppTypography = composer.consume(AppTypographyLocal.local)

    @JvmStatic
    fun colors(composer: Composer): AppColorScheme = composer.consume(LocalAppColors)
}
