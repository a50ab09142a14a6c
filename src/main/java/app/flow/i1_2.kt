package app.flow

import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors
import pd.Composer

/**
 * A shrunk host of compiled Compose code: [q] is AppTheme.colors in compiled form, the app's
 * extended colours in effect (its `a` is the text colour).
 */
object i1_2 {
    @JvmStatic
    fun q(composer: Composer): ExtendedColors = composer.consume(AppTheme.LocalExtendedColors)
}
