/*
 * Serializable container pairing summary rows with keyed graph points; property names such as
 * summery serve directly as the serialized keys, so renaming them changes the wire format.
 */
package quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.domain.model.blood_report.BloodMarkerGraphDataResponse")
data class BloodMarkerGraphDataResponse(
    val summery: List<BloodMarkerSummaryGraphResponse>,
    val graphData: List<BloodMarkerGraphResponse>
)
