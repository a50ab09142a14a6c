package ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import app.storage.SessionSource
import app.ui.reschedule.GetPatientDataJob
import app.validationstate.AppointmentValidationUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

class RescheduleViewModel(
    application: Application,
    private val appointmentsRepo: RemoteDataSource,
    private val availableDatesRepo: SessionProvider,
    private val vcpStorageRepo: SessionSource
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(AppointmentValidationUiState())

    private val loadState =
        MutableStateFlow<LoadState>(LoadState.Loading)

    val selectedDate =
        MutableStateFlow<LoadState>(LoadState.Loading)

    /**
     * Date and slot events use separate rendezvous channels, so an uncollected date event never
     * blocks a slot event.
     */
    private val _dateEvents =
        Channel<Any>()

    val dateEventsFlow =
        _dateEvents.receiveAsFlow()

    private val _slotEvents =
        Channel<Any>()

    val slotEventsFlow =
        _slotEvents.receiveAsFlow()

    init {
        // Runs on viewModelScope, so the job is cancelled when this view model is cleared.
        viewModelScope.launch {
            GetPatientDataJob(
                vm = this@RescheduleViewModel
            ).scope()
        }
    }

    /**
     * update applies the change atomically, so concurrent calls to these setters never lose a
     * change to another field.
     */
    fun selectDate(date: Long) {
        _uiState.update {
            it.copy(selectedDateMillis = date)
        }
    }

    /**
     * Only raises the flag; selectedDateMillis keeps its last value.
     */
    fun clearSelectedDate() {
        _uiState.update {
            it.copy(isDateCleared = true)
        }
    }

    /**
     * The index is stored as given, with no range check here.
     */
    fun selectTimeSlot(index: Int) {
        _uiState.update {
            it.copy(selectedTimeSlotIndex = index)
        }
    }
}
