package app.ui3

import app.model2.StatusFilterResponse
import app.util3.CommonHelpers
import domain.model.request.FilterParamsHistoryRequest
import history.HistoryFilterState

/** Stable lambda that builds the filter request from the checked items and the date range and passes it to [onApply]. */
internal class ApplyFilterAction(
    val items: List<StatusFilterResponse>,
    val onApply: (FilterParamsHistoryRequest) -> Unit,
    val dateRange: HistoryFilterState
) : () -> Unit {
    override fun invoke() {
        // Ids keep the order of items. With nothing checked, the list is empty.
        val selectedIds = mutableListOf<Int>()
        items.forEach { item ->
            if (item.isChecked) selectedIds.add(item.id)
        }
        // Both dates go from dd-MM-yyyy to yyyy-MM-dd.
        val startDate = CommonHelpers.convertDateFormat(
            dateRange.startDate, "dd-MM-yyyy", "yyyy-MM-dd"
        )
        val endDate = CommonHelpers.convertDateFormat(
            dateRange.endDate, "dd-MM-yyyy", "yyyy-MM-dd"
        )
        // End date comes before start date, and the last argument is always 1.
        onApply(
            FilterParamsHistoryRequest(endDate = endDate, startDate = startDate, status = selectedIds.toList(), size = 1)
        )
    }
}
