/*
 * Serializable pair of one numeric marker value and its lifestyle tip, decoded under an explicit
 * serial name rather than the class name.
 */
package quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.domain.model.blood_report.BloodMarkerDataResponse")
data class BloodMarkerDataResponse(
    val bloodmarkerValue: Double,
    val lifeStyleTip: String
)
