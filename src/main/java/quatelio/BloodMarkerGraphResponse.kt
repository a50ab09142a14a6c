/*
 * Serializable graph point linking a string key to one nested marker value and its tip.
 */
package quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.domain.model.blood_report.BloodMarkerGraphResponse")
data class BloodMarkerGraphResponse(
    val key: String,
    val data: BloodMarkerDataResponse
)
