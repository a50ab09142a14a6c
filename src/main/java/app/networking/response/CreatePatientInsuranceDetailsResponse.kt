/*
 * Deserialized result of creating a patient's insurance record; absent fields default to empty
 * strings, while explicit nulls stay null.
 */
package app.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class CreatePatientInsuranceDetailsResponse(
    val id: String? = "",
    val insuranceId: String? = "",
    val insuranceName: String? = ""
)
