package wi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/**
 * lifecycle-runtime-compose's FlowExtKt under its shrunk name: [d] is collectAsStateWithLifecycle
 * of a StateFlow in compiled form (the flow, then the composer).
 */
object b_2 {
    @JvmStatic
    fun <T> d(flow: StateFlow<T>, composer: Composer): State<T> {
        val call: @Composable () -> State<T> = { flow.collectAsStateWithLifecycle() }
        @Suppress("UNCHECKED_CAST")
        return (call as (Composer, Int) -> State<T>).invoke(composer, 0)
    }
}
