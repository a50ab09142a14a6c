package a10

import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings

/**
 * Shrunk host (a10.n_2) of viewbinding's view lookup as the hand-written bindings call it: the
 * id first, then the root; and foundation's vertical scrolling in compiled form: [t] is
 * rememberScrollState, [C] is Modifier.verticalScroll; [q] is `Int.dp`, unboxed to its float.
 */
object n_2 {
    @JvmStatic
    fun n(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun C(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun t(composer: Composer): ScrollState {
        val call: @Composable () -> ScrollState = { rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> ScrollState).invoke(composer, 0)
    }

    @JvmStatic
    fun q(value: Int): Float = value.dp.value
}
