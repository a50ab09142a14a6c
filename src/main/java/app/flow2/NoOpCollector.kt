package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/** A collector that ignores every value, for collecting a flow only for its side effects. */
object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
