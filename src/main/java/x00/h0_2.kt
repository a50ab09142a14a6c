package x00

import kotlin.coroutines.CoroutineContext

/** CoroutineScope(context): a scope of its own on [context]. */
object h0_2 {
    @JvmStatic
    fun a(context: CoroutineContext): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(context)
}
