package app.flow2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The scope a flow operator's block runs in: the caller's context, and the caller's
 * [continuation], resumed when the block completes.
 */
class ScopedTask(
    val continuation: Continuation<Any?>,
    override val coroutineContext: CoroutineContext,
) : CoroutineScope
