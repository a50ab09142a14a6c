package ae.torvevik.zennomex.ui.screen.prescription_history.sheet

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import history.HistoryFilterState

import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.flow.update

import app.util3.CommonHelpers

import repository.PrescriptionRepository

class HistoryFilterViewModel(
    application: Application,
    private val repo: PrescriptionRepository
) : AndroidViewModel(application) {

    private val _filterState = MutableStateFlow<HistoryFilterState>(HistoryFilterState())

    /** The chosen date range, shown by the filter sheet and sent with its request. */
    val filterState: MutableStateFlow<HistoryFilterState> get() = _filterState

    /** The start date picked (none: unchanged), kept as millis and as the text shown. */
    fun onStartDateSelected(millis: Long?) {
        millis ?: return
        _filterState.update { it.copy(startDate = CommonHelpers.formatMillisDate(millis), startDateInMills = millis) }
    }

    /** The end date picked (none: unchanged), kept as millis and as the text shown. */
    fun onEndDateSelected(millis: Long?) {
        millis ?: return
        _filterState.update { it.copy(endDate = CommonHelpers.formatMillisDate(millis), endDateInMills = millis) }
    }
}
