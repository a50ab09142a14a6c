/*
 * Builds a prescription-history query whose default filter sets only size to 15.
 */
package domain.model.request

/**
 * patientId and eid are Strings here, unlike the Int ids in sibling requests.
 */
data class PrescriptionHistoryRequest(
    val filterParamsHistoryRequest: FilterParamsHistoryRequest =
        FilterParamsHistoryRequest(
            size = 15
        ),
    val patientId: String = "",
    val eid: String = ""

)
