package app.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The object of the response
 */
@Serializable
@SerialName("ae.torvevik.vcp.domain.model.reponse.CreatePatientInsuranceDetails")
data class CreatePatientInsuranceDetails(
    val id: String,
    val insuranceId: String,
    val insuranceName: String,
)
