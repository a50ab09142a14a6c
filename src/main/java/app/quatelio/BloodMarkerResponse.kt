/*
 * Serializable name, id and unit record; SerialName replaces the default serial name with a fixed
 * string.
 */
package app.quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.blood_report.BloodMarkerResponse")
data class BloodMarkerResponse(
    val name: String,
    val id: String,
    val unit: String
)
