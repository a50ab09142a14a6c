/*
 * Presents a string flow as a CardType? flow, converting each value lazily only while it is being
 * collected.
 */
package app.repository.impl

import app.health2.CardType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceFlowFilter(private val upstream: Flow<String>): Flow<CardType?>{
    override suspend fun collect(collector: FlowCollector<CardType?>) {
        // Each collect call starts a fresh collection of the upstream flow.
        upstream.collect(DeviceFlowCollector(collector))
    }
}
