/*
 * Backs the cancel-appointment sheet by wrapping this view model in one of the cancel.reason.ui
 * actions and invoking it. Those actions read and change uiState and send results into events.
 * updateAppointmentId, loadCancelReasons and showErrorDialog run their action in a coroutine on
 * viewModelScope. The two dismiss methods and updateReason invoke theirs synchronously and return
 * whatever the action returns.
 */
package ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.remote.RemoteDataSource
import appointment.cancel.CancelAppointmentUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import state.LoadState
import androidx.lifecycle.viewModelScope
import app.model4.CancelReason
import app.persistent.PersistentList
import cancel.reason.ui.HideErrorAndDismissAction
import cancel.reason.ui.HideSuccessAndDismissAction
import cancel.reason.ui.LoadCancelReasonsAction
import cancel.reason.ui.ReasonTextChangeHandler
import cancel.reason.ui.ShowErrorDialogAction
import cancel.reason.ui.UpdateAppointmentIdAction
import kotlinx.coroutines.launch

class CancelReasonsViewModel(
    application: Application,
    val appointmentsRepo: RemoteDataSource
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(CancelAppointmentUiState())

    val selectedReason = MutableStateFlow<LoadState<PersistentList<CancelReason>>>(LoadState.Loading)

    /**
     * The channel is created with no capacity, so a send waits until a collector of eventsFlow
     * takes the value.
     */
    private val _events =
        Channel<Any>()

    /**
     * With receiveAsFlow, several collectors share the channel and each event reaches only one of
     * them, not all.
     */
    val eventsFlow =
        _events.receiveAsFlow()

    /** The sheet's state (the actions of cancel.reason.ui update it). */
    val uiState get() = _uiState

    /** Where the cancel's result is sent (CancelAppointmentAction). */
    val events get() = _events

    fun updateAppointmentId(appointmentId: Long) {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { UpdateAppointmentIdAction(this@CancelReasonsViewModel, appointmentId)() }
    }

    fun loadCancelReasons() {
        viewModelScope.launch { LoadCancelReasonsAction(this@CancelReasonsViewModel)() }
    }

    fun showErrorDialog(message: String) {
        viewModelScope.launch { ShowErrorDialogAction(this@CancelReasonsViewModel, message)() }
    }

    /**
     * Unlike the launched methods above, this runs the action at once on the caller's side and
     * hands onDismiss to it.
     */
    fun hideSuccessAndDismiss(onDismiss: () -> Unit) = HideSuccessAndDismissAction(this, onDismiss)()

    fun hideErrorAndDismiss(onDismiss: () -> Unit) = HideErrorAndDismissAction(this, onDismiss)()

    /** The confirmed reason: kept, then the appointment is cancelled with it (ReasonTextChangeHandler). */
    fun updateReason(reason: String) = ReasonTextChangeHandler(this)(reason)
}
