/*
 * Carries one order's date, name, category and physician; unlike the report classes, every field
 * defaults to null, so absent keys stay null.
 */
package app.network.report

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.vcp.response.reports.OrderNetworkResponse")
data class OrderNetworkResponse(
    val orderDate: String? = null,
    val name: String? = null,
    val category: String? = null,
    @SerialName("physician")
    val physicianMedicalResponse: PhysicianMedicalResponse? = null
)
