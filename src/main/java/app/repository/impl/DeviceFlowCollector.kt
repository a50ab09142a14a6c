/*
 * Maps each emitted string to the CardType whose key equals it, and forwards the result
 * downstream.
 */
package app.repository.impl

import app.health2.CardType
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFlowCollector(private val collector: FlowCollector<CardType?>): FlowCollector<String>{
    override suspend fun emit(value: String) {
        // A string with no matching key yields null rather than being skipped.
        val deviceType = CardType.entries.firstOrNull { it.key == value }
        collector.emit(deviceType)
    }
}
