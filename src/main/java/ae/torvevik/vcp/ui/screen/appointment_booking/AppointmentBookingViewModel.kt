/*
 * Holds the appointment booking screen's state in one MutableStateFlow and serves two paged doctor
 * lists from it. Each list's paging source reads its filters from that state only when a load
 * starts. The pages are then merged with locally changed copies of physicians kept in
 * selectedSlots, matched by physician id. One-shot results and messages go out through channels
 * that are exposed as flows. getPhysicianInPerson runs at construction, but pagingPhysicians stays
 * an empty PagingData flow until getPhysicianPaging is called.
 */
package ae.torvevik.vcp.ui.screen.appointment_booking

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import appointment.booking.AppointmentDatesLoader
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.Physician
import app.data.GetPhysicianUseCase
import app.data.PhysicianOnlinePaginatedDataSource
import app.data.PhysicianPaginatedDataSource
import app.data.remote.RemoteDataSource
import app.data.remote.SessionProvider
import app.data.remote.SyncCallbacks
import app.data.remote.SyncSource
import app.model5.PhysiciansRequest
import app.model5.PhysiciansRequestOnline
import doctor.state.AvailableDoctorsUIState
import state.LoadState
import app.persistent.PersistentList
import java.time.ZonedDateTime
import util.AddressParser.formatDate
import app.health2.MessageModel
import appointment.booking.BookingSlotsSource
import appointment.booking.SearchDetails
import doctor.state.AvailableDoctorsUIState as State
import result.Result

class AppointmentBookingViewModel(
    application: Application,
    private val bookingUseCase: GetPhysicianUseCase,
    private val vcpStorageRepo: SyncCallbacks,
    val availableDatesRepo: SessionProvider,
    val appointmentsRepo: RemoteDataSource,
    private val physicianRepo: SyncSource
) : AndroidViewModel(application) {

    /**
     * Every setter below changes this through update, so concurrent changes to different fields
     * are not lost.
     */
    val state: MutableStateFlow<AvailableDoctorsUIState> =
        MutableStateFlow(AvailableDoctorsUIState())
    /**
     * Passed both to PagingConfig and to each data source, so the pager and the source agree on
     * how many items a page holds.
     */
    private val pageSize = 10

    fun clearDate() = state.update {
        it.copy(isShowError = false)
    }

    fun clearTime() = state.update {
        it.copy(isLoading = false)
    }

    fun clearSelection() = state.update {
        it.copy(searchQuery = "", isSearchActive = false)
    }

    fun clearSearch() = state.update {
        it.copy(nameFilter = "", isNameFilterActive = false)
    }

    val selectedFilter = MutableStateFlow<LoadState<PersistentList<ZonedDateTime>>>(LoadState.Loading)
    /**
     * A rendezvous Channel, so a send suspends until a collector takes it. Through receiveAsFlow
     * each result reaches only one collector.
     */
    val searchEvents = Channel<Result<Any?>>()

    /** The slot search results, as the in-person doctors screen collects them. */
    val searchFlow: Flow<Result<Any?>> = searchEvents.receiveAsFlow()

    /**
     * These are vars that the get functions reassign; a collector that already took the previous
     * flow keeps receiving from that one.
     */
    var pagingPhysicians: Flow<PagingData<Physician>> = MutableStateFlow(PagingData.empty<Physician>())
    var inPersonPhysicians: Flow<PagingData<Physician>> = MutableStateFlow(PagingData.empty<Physician>())
    /**
     * Local overrides of physicians, keyed by physicianId, that both paged lists lay over their
     * loaded items.
     */
    private val selectedSlots: MutableStateFlow<List<Physician>> = MutableStateFlow(emptyList())
    val eventFlow: Flow<Unit> = Channel<Unit>().receiveAsFlow()
    private val actionEvents = Channel<Unit>()
    val actionFlow: Flow<Unit> = actionEvents.receiveAsFlow()

    init {
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { AppointmentDatesLoader(this@AppointmentBookingViewModel).run() }
        // The in-person pager is there before the in-person doctors screen first reads it; its
        // factory reads the facility from state only when the list loads.
        getPhysicianInPerson()
    }

    companion object {
        // Replaces the entry with the same physician id, or appends the physician if it is not in the list
        fun toggleItem(model: AppointmentBookingViewModel, physician: Physician, liked: Boolean) {
            val current = model.selectedSlots.value
            val updated = current.map{
                if (it.physicianId == physician.physicianId) it.copyWithLiked(liked) else it
            }
            // With ids 1 and 2 in the list, toggling id 2 rewrites that entry in place and the
            // list keeps two entries. Toggling id 3 leaves the mapped list unchanged and appends a
            // third entry.
            val toggled = if (current.any { it.physicianId == physician.physicianId }) updated else updated + physician.copyWithLiked(liked)
            model.selectedSlots.value = toggled
        }
    }

    fun setErrorMessage(message: String) = state.update {
        it.copy(isShowError = true, errorMessage = message)
    }

    fun setLoading() = state.update {
        it.copy(isLoading = true)
    }

    fun setSearchQuery(query: String) = state.update {
        it.copy(searchQuery = query, isSearchActive = true)
    }

    fun setNameFilter(name: String) = state.update {
        it.copy(nameFilter = name, isNameFilterActive = true)
    }

    /**
     * The id goes into specialityId and the name into specialityName. The pagers pick up
     * specialityId only on their next load.
     */
    fun selectPhysician(physicianId: Long, name: String) = state.update {
        it.copy(specialityName = name, specialityId = physicianId, isPhysicianSelected = true)
    }

    fun getPhysicianInPerson() {
        // cachedIn sits before combine, so loaded pages are shared and kept. A change in
        // selectedSlots re-maps the cached items without a new network load.
        inPersonPhysicians = Pager(config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                PhysicianPaginatedDataSource(
                    physicianRepo = bookingUseCase,
                    pageSize = pageSize,
                    filter = PhysiciansRequest(
                        false,
                        false,
                        specialityId = state.value.specialityId,
                        facilityId = state.value.facilityId,
                        startDate = formatDate(state.value.selectedData),
                        endDate = formatDate(state.value.selectedData)
                    )
                )
            }).flow.cachedIn(viewModelScope)
            // Show the locally updated copy of each physician in the paged list
            .combine(selectedSlots) { data, selected -> data.map { physician -> selected.find { it.physicianId == physician.physicianId } ?: physician } }
    }

    fun getPhysicianPaging() {
        // Same pipeline as the in-person list, but the request filters by language and gender
        // instead of facility.
        pagingPhysicians = Pager(config = PagingConfig(pageSize = pageSize),
            pagingSourceFactory = {
                PhysicianOnlinePaginatedDataSource(
                    physicianRepo = bookingUseCase,
                    pageSize = pageSize,
                    filter = PhysiciansRequestOnline(
                        specialityId = state.value.specialityId,
                        language = state.value.language,
                        gender = state.value.gender,
                        startDate = formatDate(state.value.selectedData),
                        endDate = formatDate(state.value.selectedData)
                    )
                )
            }).flow.cachedIn(viewModelScope)
            .combine(selectedSlots) { data, selected ->
                data.map { physician -> selected.find { it.physicianId == physician.physicianId } ?: physician }
            }
    }


    /** The speciality the screen was opened for, kept when it comes with a doctor. */
    var searchDetails: SearchDetails = SearchDetails("", "")

    /** The slot and create calls of [getSlots]/[requestAppointment], over [appointmentsRepo]. */
    val appointments = BookingSlotsSource(appointmentsRepo)

    /** Results of [requestAppointment], which the screen collects as [bookAppointments]. */
    val retryEvents = Channel<Result<MessageModel>>()
    /**
     * Like searchFlow, each result is consumed by a single collector, and sends suspend while
     * nobody collects.
     */
    val bookAppointments: Flow<Result<MessageModel>> = retryEvents.receiveAsFlow()

    private val toasts = Channel<String>()
    val sendToast: Flow<String> = toasts.receiveAsFlow()

    /**
     * update may run the lambda more than once under contention, so change must have no side
     * effects.
     */
    fun onStateChange(change: (State) -> State) = state.update(change)

    fun dismissRequestDialog() = state.update { it.copy(showAppointmentRequestDialog = false) }

    /** Closes the in-person doctors screen's alert. */
    fun dismissAlert() = state.update { it.copy(showAlertDialog = false) }

    /** Closes the in-person doctors screen's success message. */
    fun dismissSuccess() = state.update { it.copy(isShowSuccess = false) }

    /** Closes the request dialog and sends the request for the current booking. */
    fun confirmRequestDialog() {
        // The dialog flag is cleared first, so the screen is already closed when the action runs.
        dismissRequestDialog()
        app.appointment.inperson.FetchDoctorsAction(this)()
    }

    /** The like/unlike calls of [appointment.booking.likeUnLikePhysician]. */
    val physicians: SyncSource get() = physicianRepo

    /**
     * Delegates to the companion version, which replaces or appends the entry by physicianId.
     */
    fun toggleItem(item: Physician, isLiked: Boolean) = toggleItem(this, item, isLiked)

    /** The favourite icon of a doctor in the list: likes or unlikes him. */
    fun likeUnLikePhysician(physician: Physician) {
        // Runs in viewModelScope, so the call is cancelled if the view model is cleared before it
        // finishes.
        viewModelScope.launch { appointment.booking.likeUnLikePhysician(physician, this@AppointmentBookingViewModel) }
    }
}
