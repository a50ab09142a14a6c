package app.flow

import app.nulls.NullMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [upstream] without the values whose key ([keySelector]) is equivalent ([areEquivalent]) to the
 * key of the value emitted before them.
 */
class DistinctFlow<T>(
    private val upstream: Flow<T>,
    val keySelector: (Any?) -> Any? = DistinctDefaults.keySelector,
    val areEquivalent: (Any?, Any?) -> Boolean = DistinctDefaults.areEquivalent,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // NullMarker.NULL: no value emitted yet, so the first value always passes.
        var previousKey: Any? = NullMarker.NULL
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === NullMarker.NULL || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
