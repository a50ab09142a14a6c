package ae.torvevik.vcp.ui.screen.appointment_validation.cancel_appointment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.data.remote.RemoteDataSource
import appointment.cancel.CancelAppointmentUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import state.LoadState

class CancelReasonsViewModel(
    application: Application,
    private val appointmentsRepo: RemoteDataSource
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(CancelAppointmentUiState())

    /**
     * Starts as Loading, so observers see a loading state until a result is assigned.
     */
    val selectedReason = MutableStateFlow<LoadState>(LoadState.Loading)

    /**
     * Rendezvous channel: send suspends until eventsFlow is collected, and each event reaches only
     * one collector.
     */
    private val _events =
        Channel<Any>()

    val eventsFlow =
        _events.receiveAsFlow()
}
