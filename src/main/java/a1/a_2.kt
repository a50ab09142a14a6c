package a1

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * An R8 outline host: a gap of [gap] under [base], then the string [resId], both with the
 * caller's composer.
 */
object a_2 {
    @JvmStatic
    fun d(base: Modifier, gap: Float, composer: Composer, resId: Int, textComposer: Composer): String {
        val spacer: @Composable () -> Unit = { Spacer(base.height(gap.dp)) }
        @Suppress("UNCHECKED_CAST")
        (spacer as (Composer, Int) -> Unit).invoke(composer, 0)
        val text: @Composable () -> String = { stringResource(resId) }
        @Suppress("UNCHECKED_CAST")
        return (text as (Composer, Int) -> String).invoke(textComposer, 0)
    }
}
