/*
 * Bundles the patient, prescriber and status filter lists, decoded together with
 * kotlinx.serialization.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys give empty lists, but an explicit JSON null decodes to null.
 */
@Serializable
data class FilterParamsHistoryNetworkResponse (
    val patientList: List<PatientFilterNetworkResponse>? = emptyList(),
    @SerialName("prescriberList")
    val prescriberFilterNetworkResponseList: List<PrescriberFilterNetworkResponse>? = emptyList(),
    @SerialName("statusList")
    val statusFilterNetworkResponseList: List<StatusFilterNetworkResponse>? = emptyList()
)
