/*
 * Pairs a filter-parameters history response with a list of prescription orders.
 */
package app.model2

data class PrescriptionHistory(
    val filterParamsHistoryResponse: FilterParamsHistoryResponse,
    val orders: List<Prescription>
)
