package g0

import androidx.compose.runtime.ProvidableCompositionLocal
import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors

/** The shrunk host of the theme's extended colours: a_5 = AppTheme.LocalExtendedColors. */
object d_2 {
    @JvmField
    val a_5: ProvidableCompositionLocal<ExtendedColors> = AppTheme.LocalExtendedColors
}
