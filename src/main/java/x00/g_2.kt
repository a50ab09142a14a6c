package x00

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * launch in compiled form (launch$default): [mask] bit 0 means the default context, bit 1 the
 * default start.
 */
object g_2 {
    @JvmStatic
    fun b(
        scope: kotlinx.coroutines.CoroutineScope,
        context: CoroutineContext?,
        start: Any?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(
        if (mask and 1 != 0) EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) CoroutineStart.DEFAULT else start as CoroutineStart,
        block
    )
}
