/*
 * Holds a physician's name and id for kotlinx.serialization; either field left out of the input
 * decodes as an empty string.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.reports.PhysicianMedicalResponse")
data class PhysicianMedicalResponse(
    val name: String? = "",
    val id: String? = "",
)
