package ae.torvevik.vcp.ui.screen.checkin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.checkin.CheckInAppointmentUiState
import app.data.remote.RemoteDataSource
import app.util4.CommonUtils
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import state.LoadState

class AppointmentCheckInViewModel(
    application: Application,
    private val appointmentsRepo: RemoteDataSource,
    private val vcpStorageRepo: CommonUtils
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(CheckInAppointmentUiState())

    /**
     * Starts as Loading until a result is assigned.
     */
    val selectedItem = MutableStateFlow<LoadState>(LoadState.Loading)

    /**
     * Rendezvous channel: send suspends until eventsFlow is collected, and each event goes to a
     * single collector.
     */
    private val _events =
        Channel<Any>()

    val eventsFlow =
        _events.receiveAsFlow()
}
