/*
 * Serializable group of HealthData readings under one date string, nested inside SyncDataRequest.
 */
package networking.model.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.health.SyncDataBody")
data class SyncDataBody(
    val date: String,
    val data: List<HealthData>,
)
