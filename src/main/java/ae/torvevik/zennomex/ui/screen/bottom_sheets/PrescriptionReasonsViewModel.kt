package ae.torvevik.zennomex.ui.screen.bottom_sheets

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import m0.OrderRepository

class PrescriptionReasonsViewModel(
    private val orderRepo: OrderRepository
) : ViewModel() {
    val _isLoading = MutableStateFlow(false)

    val _isSubmitted = MutableStateFlow(false)

    val _selectedReason = MutableStateFlow("")

    val _reasonsEvents = Channel<List<inputParams>>()

    val _submitEvents = Channel<SubmitReasonState>()

    val _dismissEvents = Channel<Unit?>()
    /**
     * Choosing a reason also sets the submitted flag.
     */
    fun selectReason(reason: String) {
        _isSubmitted.value = true
        _selectedReason.value = reason
    }
}
