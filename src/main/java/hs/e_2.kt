package hs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.res.stringResource

/**
 * The shrunk host of `StringResources_androidKt`: `B` = [stringResource], `C` = [stringResource] with
 * format args; `u`, merged in, = [mutableIntStateOf], the mood picker's saveable initial state (as
 * the picker's source form, `MoodPicker`, builds it).
 */
object e_2 {
    @Composable
    @JvmStatic
    fun B(id: Int): String = stringResource(id)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun B(id: Int, composer: Composer): String {
        val call: @Composable () -> String = { stringResource(id) }
        return (call as (Composer, Int) -> String).invoke(composer, 0)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(id: Int, formatArgs: Array<Any>, composer: Composer): String {
        val call: @Composable () -> String = { stringResource(id, *formatArgs) }
        return (call as (Composer, Int) -> String).invoke(composer, 0)
    }

    @JvmStatic
    fun u(value: Int): Any? = mutableIntStateOf(value)
}
