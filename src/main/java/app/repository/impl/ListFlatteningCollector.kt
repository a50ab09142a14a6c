/*
 * Forwards each list it receives to the downstream collector, converted by zone() first.
 */
package app.repository.impl

import kotlinx.coroutines.flow.FlowCollector
import mapping.zone

class ListFlatteningCollector<T : List<Any?>>(private val downstream: FlowCollector<Any?>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) = downstream.emit(value.zone())
}
