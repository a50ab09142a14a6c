package app.dialog

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.theme.AppTheme
import composables.ComposableLambda

/**
 * [AppTheme] in compiled form, as the picker dialog calls it: bit 1 of [defaults] leaves the dark
 * flag to the system's setting.
 */
@Suppress("UNUSED_PARAMETER")
operator fun AppTheme.invoke(useDark: Boolean, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
    val call: @Composable () -> Unit = {
        AppTheme(if (defaults and 1 != 0) isSystemInDarkTheme() else useDark) { content.invoke(currentComposer, 0) }
    }
    @Suppress("UNCHECKED_CAST")
    (call as (Composer, Int) -> Unit).invoke(composer, 0)
}
