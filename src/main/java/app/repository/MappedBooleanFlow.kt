/*
 * Adapts a nullable Boolean flow to a non-null one. Collecting it collects the upstream and
 * re-emits each value, in order, through an inner collector.
 */
package app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedBooleanFlow(private val upstream: Flow<Boolean?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<Boolean?> {
            override suspend fun emit(value: Boolean?) {
                // a missing value counts as false
                collector.emit(value ?: false)
            }
        })
    }
}
