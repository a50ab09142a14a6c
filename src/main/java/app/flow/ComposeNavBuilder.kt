package app.flow

import app.model4.CreatePatientInsuranceDetails
import app.networking.response.CreatePatientInsuranceDetailsResponse

/**
 * Maps the insurance entries offered when a patient is created; a null field (explicit JSON null)
 * becomes "".
 */
object ComposeNavBuilder {

    fun toCreatePatientInsuranceDetails(dto: CreatePatientInsuranceDetailsResponse): CreatePatientInsuranceDetails =
        CreatePatientInsuranceDetails(
            id = dto.id.orEmpty(),
            insuranceId = dto.insuranceId.orEmpty(),
            insuranceName = dto.insuranceName.orEmpty(),
        )
}
