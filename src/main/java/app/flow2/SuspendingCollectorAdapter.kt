/*
 * Adapts a send channel as a flow collector, each emit suspending in send.
 */
package app.flow2

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

private class SuspendingCollectorAdapter<T>(
    private val collector: SendChannel<in T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.send(value)
}
