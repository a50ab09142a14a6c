/*
 * Serializable top-level sync payload that holds a list of dated SyncDataBody groups.
 */
package networking.model.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.health.SyncDataRequest")
data class SyncDataRequest(
    val details: List<SyncDataBody>
)
