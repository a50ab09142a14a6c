package pd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * CompositionLocalProvider: runs [content] with [value] provided to the composition below.
 */
object v_2 {
    @Composable
    fun a(value: ProvidedValue<*>, content: @Composable () -> Unit) {
        CompositionLocalProvider(value, content)
    }
}
