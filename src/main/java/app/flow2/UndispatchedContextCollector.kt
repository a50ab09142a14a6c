/*
 * Sends each value downstream through withThreadContext using a fixed context and its
 * thread-context elements.
 */
package app.flow2

import dispatch.withThreadContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

private class UndispatchedContextCollector<T>(
    downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once here and reused by every emit.
     */
    private val threadContext = threadContextElements(context)
    /**
     * One lambda, allocated once, serves every emission.
     */
    private val emitRef: suspend (T) -> Unit = { downstream.emit(it) }
    override suspend fun emit(value: T) = withThreadContext(context, value, threadContext, emitRef)
}
