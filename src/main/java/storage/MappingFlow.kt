/*
 * Wraps an upstream flow so that each element is read as a d_2 and replaced by its value for
 * mapper.key. The upstream runs again on every collect call.
 */
package storage

import app.prefs.keys.TypedKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mh.d_2

class MappingFlow(
    private val upstream: Flow<Any?>,
    private val mapper: TypedKey<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(
            MappingCollector(
                collector,
                mapper
            )
        )
    }

    private class MappingCollector(
        private val collector: FlowCollector<Any?>,
        private val mapper: TypedKey<Any?>,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // A ClassCastException is thrown if an element is not a d_2, and it ends the
            // collection.
            val valueMapper = value as d_2
            val mapped = valueMapper.b<Any?>(
                mapper.key
            )
            collector.emit(mapped)
        }
    }
}
