package ae.torvevik.vcp.ui.screen.upcoming_appointment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.appointment.state.AppointmentUiState
import upcoming.appointment.ui.PagingArgsFactory
import app.data.AppointmentUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import app.model.Appointment2
import app.data.remote.SyncSource
import app.model.Physician
import kotlinx.coroutines.launch
import upcoming.appointment.ui.LikeUnLikeCoroutine

class UpcomingAppointmentViewModel(
    val physicianRepo: SyncSource,
    val appointmentRepo: AppointmentUseCases,
    application: Application
) : AndroidViewModel(application) {


    val pageSize = 10

    /**
     * These locally updated appointments are matched to paged items by physician id. An empty list
     * shows paged data as loaded.
     */
    private val _selectedFilters = MutableStateFlow<Iterable<Appointment2>>(emptyList())

    /**
     * This value is replaced in init.
     */
    var appointments: Flow<PagingData<Appointment2>> = MutableStateFlow(PagingData.empty<Appointment2>())

    /**
     * Keep this block below pageSize and _selectedFilters. Kotlin runs initializers in declaration
     * order, so moved below it they would be 0 and null here. Every change to the overlay re-emits
     * and remaps the cached pages without reloading them. The first overlay match wins.
     */
    init {
        // Paged appointments with locally updated items laid over them
        appointments = combine(
            Pager(
                config = PagingConfig(pageSize = pageSize),
                pagingSourceFactory = PagingArgsFactory(this),
            ).flow.cachedIn(viewModelScope),
            _selectedFilters
        ) { pagingData, updated ->
            pagingData.map { appointment ->
                updated.firstOrNull { it.physician.physicianId == appointment.physician.physicianId }
                    ?.let { appointment.withPhysician(it.physician) } ?: appointment
            }
        }
    }


    /**
     * This starts from AppointmentUiState defaults.
     */
    private val _alertState = MutableStateFlow(AppointmentUiState())

    /** The error the screen shows in its dialog. */
    val alertState get() = _alertState

    /** Likes or unlikes the appointment's physician (LikeUnLikeCoroutine). */
    fun likeUnLikePhysician(physician: Physician, appointment: Appointment2) {
        viewModelScope.launch { LikeUnLikeCoroutine(this@UpcomingAppointmentViewModel, physician, appointment) }
    }

    fun updateMessage(message: String, error: Boolean) =
        _alertState.update { state ->
            state.withErrorMessage(error, message)
        }


    companion object {
        /**
         * The ViewModel is passed explicitly, and the companion can reach its private overlay.
         * Entries with the same physician id get their physician's liked set to isLike. If the
         * given appointment's updated copy isn't in the result, it is appended. For example, with
         * an empty overlay the copy becomes the only entry.
         */
        fun updateAppointmentItem(
            self: UpcomingAppointmentViewModel,
            appointment: Appointment2,
            isLike: Boolean
        ) {
            val likedCopy = appointment.withPhysician(appointment.physician.copyWithLiked(isLike))
            self._selectedFilters.value = self._selectedFilters.value.let { filters ->
                filters.map { a ->
                    if (a.physician.physicianId == appointment.physician.physicianId)
                        a.withPhysician(
                            a.physician.copyWithLiked(
                                isLike
                            )
                        )
                    else
                        a
                }.let { updated ->
                    if (likedCopy !in updated)
                        updated + likedCopy
                    else
                        updated
                }
            }
        }
    }
}
