/*
 * Serializable summary row whose name, value and date all stay strings, so decoding performs no
 * numeric or date parsing.
 */
package quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.domain.model.blood_report.BloodMarkerSummaryGraphResponse")
data class BloodMarkerSummaryGraphResponse(
    val name: String,
    val value: String,
    val date: String
)
