/*
 * History filter with string dates, status codes and a default size of 15.
 */
package domain.model.request

data class FilterParamsHistoryRequest(
    val encounterId: String = "",
    val endDate: String = "",
    val startDate: String = "",
    val status: List<Int> = listOf(),
    val size: Int = 15,
)
