package ae.torvevik.vcp.ui.screen.checkin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.checkin.CheckInAppointmentUiState
import app.data.remote.RemoteDataSource
import app.health2.MessageModel
import app.model.Appointment2
import androidx.lifecycle.viewModelScope
import appointment.checkin.checkInAppointmentCoroutine
import kotlinx.coroutines.launch
import result.Result
import app.util4.CommonUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import state.LoadState

class AppointmentCheckInViewModel(
    application: Application,
    internal val appointmentsRepo: RemoteDataSource,
    private val vcpStorageRepo: CommonUtils
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(CheckInAppointmentUiState())

    /**
     * Starts as Loading until a result is assigned.
     */
    val selectedItem = MutableStateFlow<LoadState<Appointment2>>(LoadState.Loading)

    /**
     * Rendezvous channel: send suspends until eventsFlow is collected, and each event goes to a
     * single collector.
     */
    private val _events =
        Channel<Result<MessageModel>>()

    val eventsFlow =
        _events.receiveAsFlow()

    /** The check-in state; the screen reads it as [checkInState]. */
    val uiState: MutableStateFlow<CheckInAppointmentUiState> get() = _uiState

    val checkInState: MutableStateFlow<CheckInAppointmentUiState> get() = _uiState

    /** Where the check-in results go, for [eventsFlow]. */
    internal val events: Channel<Result<MessageModel>> get() = _events

    /** Checks the appointment in (or passes on at once when it is already checked in). */
    fun checkInAppointment() {
        viewModelScope.launch { checkInAppointmentCoroutine(this@AppointmentCheckInViewModel) }
    }
}
