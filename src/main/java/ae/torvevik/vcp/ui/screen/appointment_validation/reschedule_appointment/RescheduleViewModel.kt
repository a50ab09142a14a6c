/*
 * Drives the reschedule sheet around one AppointmentValidationUiState. The sheet and the effects
 * started here (GetPatientDataJob, ObserveResultEffect, SetAppointmentTimeEffect) all change it.
 * Picking a day calls loadSlots, which records the day, turns on isLoadingSlots and clears the
 * slot choice, then fetches the physician's slots for that day and sends the Result into
 * _dateEvents. setTimeSlots stores a SlotMain and turns isLoadingSlots off again.
 * rescheduleAppointment builds its request from the stored appointment and the chosen slot and
 * sends the Result into _slotEvents.
 */
package ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import app.storage.SessionSource
import app.ui.reschedule.GetPatientDataJob
import app.ui.reschedule.ObserveResultEffect
import app.ui.reschedule.SetAppointmentTimeEffect
import app.health2.ModelWithMessage
import app.model4.CreateAppointmentResponse
import app.model4.Slot
import app.model4.SlotMain
import app.model5.GetSlotsForOnline
import app.model5.RescheduleAppointment
import app.persistent.PersistentList
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import result.Result
import app.validationstate.AppointmentValidationUiState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

class RescheduleViewModel(
    application: Application,
    val appointmentsRepo: RemoteDataSource,
    val availableDatesRepo: SessionProvider,
    val vcpStorageRepo: SessionSource
) : AndroidViewModel(application) {

    private val _uiState =
        MutableStateFlow(AppointmentValidationUiState())

    private val loadState =
        MutableStateFlow<LoadState<PersistentList<ZonedDateTime>>>(LoadState.Loading)

    val selectedDate =
        MutableStateFlow<LoadState<PersistentList<ZonedDateTime>>>(LoadState.Loading)

    /**
     * No buffer: the send in loadSlots suspends until dateEventsFlow is collected, so that
     * launched coroutine stays open until then.
     */
    private val _dateEvents =
        Channel<Any>()

    val dateEventsFlow =
        _dateEvents.receiveAsFlow()

    /**
     * No buffer: the caller of rescheduleAppointment stays suspended until slotEventsFlow takes
     * the result.
     */
    private val _slotEvents =
        Channel<Any>()

    val slotEventsFlow =
        _slotEvents.receiveAsFlow()

    /**
     * Both jobs start as soon as the view model is built, each in its own coroutine, so neither
     * waits for the other.
     */
    init {
        viewModelScope.launch {
            GetPatientDataJob(
                vm = this@RescheduleViewModel
            ).scope()
        }
        viewModelScope.launch { ObserveResultEffect(this@RescheduleViewModel) }
    }

    fun selectDate(date: Long) {
        _uiState.update {
            it.copy(appointmentId = date)
        }
    }

    fun clearSelectedDate() {
        _uiState.update {
            it.copy(isEmptySlotsForRescheduled = true)
        }
    }

    fun selectTimeSlot(index: Int) {
        _uiState.update {
            it.copy(selectedSlotIndex = index)
        }
    }

    /** The sheet's state, which the sheet and its effects read and change. */
    val uiState: MutableStateFlow<AppointmentValidationUiState> get() = _uiState

    /**
     * update retries the lambda if another writer changed the state in between, so change should
     * only compute a copy and have no side effects.
     */
    fun updateState(change: AppointmentValidationUiState.() -> AppointmentValidationUiState) {
        _uiState.update { it.change() }
    }

    /** Opens the sheet on the appointment [appointmentId]: loads it, then the dates to move it to. */
    fun setAppointmentTime(appointmentId: Long) {
        viewModelScope.launch { SetAppointmentTimeEffect(this@RescheduleViewModel, appointmentId) }
    }

    /** Asks for the appointment's physician's slots on [date]; the answer comes through dateEventsFlow. */
    fun loadSlots(date: ZonedDateTime, index: Int) {
        // Read before the update below; the request takes this appointment's physician and
        // teleconsultation flag.
        val appointment = _uiState.value.appointment
        // selectedSlotIndex goes back to -1 so an index from the previous day's slots is not kept
        // for the new day.
        _uiState.update { it.copy(selectedData = date, selectedDateIndex = index, isLoadingSlots = true, selectedSlotIndex = -1) }
        viewModelScope.launch {
            // ISO_LOCAL_DATE gives year-month-day with no time or zone, and the same day is used
            // as start and end, so exactly one day is asked for.
            val day = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
            val request = GetSlotsForOnline(
                endDate = day,
                isTeleconsultation = appointment.isTeleconsultation,
                physicianId = appointment.physician.physicianId,
                physicianName = appointment.physician.physicianName,
                specialityId = appointment.physician.specialityId,
                specialityName = appointment.physician.specialityName,
                startDate = day
            )
            // A success is wrapped in a SlotMain together with the physician, so the receiver gets
            // both; an error is passed on unchanged.
            val result = when (val slots = appointmentsRepo.deleteItem(request)) {
                is Result.Success -> Result.Success(SlotMain(slots = slots.value, physician = appointment.physician))
                is Result.Error -> slots
            }
            _dateEvents.send(result)
        }
    }

    /**
     * Ends the loading state that loadSlots turned on.
     */
    fun setTimeSlots(slotMain: SlotMain) {
        _uiState.update { it.copy(slotMain = slotMain, isLoadingSlots = false) }
    }

    fun setSelectedSlot(slot: Slot) {
        _uiState.update { it.copy(slot = slot) }
    }

    fun clearError() {
        _uiState.update { it.copy(isShowError = false, isShowSuccess = false) }
    }

    /** Moves the appointment to the chosen slot; the answer comes through slotEventsFlow. */
    suspend fun rescheduleAppointment() {
        // One snapshot, so the old appointment and the chosen slot come from the same state.
        val state = _uiState.value
        val old = state.appointment
        // The old* fields describe the appointment being moved, while the slot fields come from
        // state.slot, with its header and slot ids converted to Long.
        val request = RescheduleAppointment(
            appointmentType = old.appointmentType,
            specialityId = old.physician.specialityId,
            facilityId = old.physician.facilityId,
            facilityName = old.physician.facilityName,
            isTeleconsultation = old.isTeleconsultation,
            oldAppointmentId = old.appointmentId,
            oldSlotDateTime = old.slotDateTime,
            oldSlotHeaderId = old.slotHeaderId,
            oldSlotId = old.slotId,
            physicianId = old.physician.physicianId,
            physicianName = old.physician.physicianName,
            physicianDisplayName = old.physician.physicianDisplayName,
            slotDateTime = state.slot.slotDatetime,
            slotHeaderId = state.slot.slotHeaderId.toLong(),
            slotId = state.slot.slotId.toLong(),
            specialityName = old.physician.specialityName
        )
        val result: Result<ModelWithMessage<CreateAppointmentResponse>> = appointmentsRepo.fetchHistory(request)
        _slotEvents.send(result)
    }
}
