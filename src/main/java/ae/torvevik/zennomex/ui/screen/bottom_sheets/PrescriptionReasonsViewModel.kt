package ae.torvevik.zennomex.ui.screen.bottom_sheets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health2.MessageModel
import app.location.picker.loadSelfPickupReasons
import kotlinx.coroutines.launch
import result.Result
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import app.location.picker.loadCancelOrderReasons
import app.location.picker.sendCancelOrderReason
import app.model2.CancelOrderReasons
import app.model2.Prescription
import kotlinx.coroutines.flow.MutableStateFlow
import m0.OrderRepository

class PrescriptionReasonsViewModel(
    internal val orderRepo: OrderRepository
) : ViewModel() {
    val _isLoading = MutableStateFlow(false)

    val _isSubmitted = MutableStateFlow(false)

    val _selectedReason = MutableStateFlow("")

    val _reasonsEvents = Channel<Result<Any?>>()

    val _submitEvents = Channel<Result<Any?>>()

    val _dismissEvents = Channel<Result<MessageModel>>()
    /**
     * Choosing a reason also sets the submitted flag.
     */
    fun selectReason(reason: String) {
        _isSubmitted.value = true
        _selectedReason.value = reason
    }

    /** The sheets' names for the states and events above. */
    val isLoading: MutableStateFlow<Boolean> get() = _isLoading
    val isSubmitted: MutableStateFlow<Boolean> get() = _isSubmitted
    val selectedReason: MutableStateFlow<String> get() = _selectedReason
    val reasonsEvents: Channel<Result<Any?>> get() = _reasonsEvents
    val submitEvents: Channel<Result<Any?>> get() = _submitEvents
    val dismissEvents: Channel<Result<MessageModel>> get() = _dismissEvents

    /** Loads the self-pickup reasons; they come on [reasonsEvents]. */
    fun loadSelfPickupReasons() {
        viewModelScope.launch { loadSelfPickupReasons(this@PrescriptionReasonsViewModel) }
    }

    /** Sends why the user picks the prescription up themselves; the result comes on [dismissEvents]. */
    fun sendPickupReason(customReason: String, prescriptionId: Int, taskId: Int, reasonId: Int, patientId: Int) {
        viewModelScope.launch {
            app.location.picker.sendPickupReason(
                viewModel = this@PrescriptionReasonsViewModel,
                reasonText = customReason,
                primaryId = prescriptionId,
                secondaryId = patientId,
                pickupId = reasonId,
                reasonId = taskId,
            )
        }
    }

    /** Loads the reasons to cancel an order; they come on [reasons]. */
    fun fetchReasons() {
        viewModelScope.launch { loadCancelOrderReasons(this@PrescriptionReasonsViewModel) }
    }

    /** The cancel reasons as they load; a failed load shows its message instead. */
    @Suppress("UNCHECKED_CAST")
    val reasons: Flow<List<CancelOrderReasons>>
        get() = submitEvents.receiveAsFlow().mapNotNull {
            when (it) {
                is Result.Error -> { selectReason(it.exception.message ?: ""); null }
                is Result.Success -> it.value as List<CancelOrderReasons>
            }
        }

    /** Why the server refused a sent cancel reason; the sheet keeps its reasons for another try. */
    val refusals = Channel<String>()

    /** The message of a sent cancel reason, once it is sent; a refusal goes to [refusals]. */
    val dismissEvent: Flow<String>
        get() = dismissEvents.receiveAsFlow().mapNotNull {
            when (it) {
                is Result.Error -> { refusals.send(it.exception.message ?: ""); null }
                is Result.Success -> it.value.message.orEmpty()
            }
        }

    /**
     * Sends why the user cancels the prescription's order: a listed [reason], the [text] they
     * typed, or both; the result comes on [dismissEvent].
     */
    fun selectReason(prescription: Prescription?, reason: CancelOrderReasons?, text: String) {
        viewModelScope.launch {
            sendCancelOrderReason(
                viewModel = this@PrescriptionReasonsViewModel,
                reasonText = text,
                primaryId = prescription?.id ?: 0,
                secondaryId = prescription?.processInstanceId ?: 0,
                reasonId = reason?.id ?: 0,
            )
        }
    }
}
