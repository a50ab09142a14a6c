package app.coroutine

import app.flow2.ScopedTask
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Starts a block in the caller's thread, up to its first suspension. */
object CoroutineStarter {
    /**
     * Runs [block] on [receiver] at once; returns its result, or COROUTINE_SUSPENDED when it
     * suspends, and then [task]'s continuation is resumed when it completes.
     */
    @JvmStatic
    fun startUndispatched(task: ScopedTask, receiver: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Any? =
        block.startCoroutineUninterceptedOrReturn(receiver, task.continuation)
}
