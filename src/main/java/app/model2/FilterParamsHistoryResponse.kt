/*
 * Wraps a single list of status filter entries, each with its own checked flag.
 */
package app.model2

data class FilterParamsHistoryResponse(
    val statusFilterResponseList: List<StatusFilterResponse>
)
