/*
 * Request body carrying one encounter id, serialized under the JSON key encounterId.
 */
package ae.torvevik.networking.data.model.zennomex.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendPrescriptionNetworkRequest(@SerialName("encounterId") val encounterID: Int)
