/*
 * Serializable prescription-history request pairing filter parameters with patient and eid
 * strings.
 */
package zennomex.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrescriptionHistoryNetworkRequest(
    @SerialName("filterParams")
    val filterParamsHistoryNetworkRequest: FilterParamsHistoryNetworkRequest = FilterParamsHistoryNetworkRequest(),
    val patientId: String = "",
    val eid: String = ""
)
