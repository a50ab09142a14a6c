package ae.torvevik.zennomex.ui.screen.prescription_history.sheet

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import history.HistoryFilterState

import kotlinx.coroutines.flow.MutableStateFlow

import repository.PrescriptionRepository

class HistoryFilterViewModel(
    application: Application,
    private val repo: PrescriptionRepository
) : AndroidViewModel(application) {

    private val _filterState = MutableStateFlow<HistoryFilterState>(HistoryFilterState())
}
