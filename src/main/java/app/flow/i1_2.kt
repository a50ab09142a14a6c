package app.flow

import androidx.compose.runtime.Composer
import app.ui.theme.AppTheme
import app.ui.theme.ExtendedColors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A shrunk host of compiled Compose code: [q] is AppTheme.colors in compiled form, the app's
 * extended colours in effect (its `a` is the text colour); [d] is kotlinx's asStateFlow.
 */
object i1_2 {
    @JvmStatic
    fun q(composer: Composer): ExtendedColors = composer.consume(AppTheme.LocalExtendedColors)

    /** [q] in source form, as the source-form screens read it. */
    @androidx.compose.runtime.Composable
    fun q(): ExtendedColors = AppTheme.LocalExtendedColors.current

    @JvmStatic
    fun <T> d(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()
}
