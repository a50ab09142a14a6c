package ae.torvevik.vcp.ui.screen.appointment_history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.state.AppointmentUiState
import app.data.AppointmentUseCases
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import app.history.AppointmentPagingTransform
import app.history.PagingSourceProvider
import app.model.Appointment2
import androidx.paging.PagingConfig as PageSettings
import androidx.paging.Pager as PageStream
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.history.LikeUnlikePhysicianJob
import app.model.Physician
import kotlinx.coroutines.launch
import app.data.remote.SyncSource

/// فئة AppointmentHistoryViewModel
class AppointmentHistoryViewModel(val physicianRepo: SyncSource, val appointmentHistoryRepository: AppointmentUseCases, application: Application): AndroidViewModel(application){

    val appointmentsState = MutableStateFlow<List<Appointment2?>>(emptyList())

    val pageSize = 10

    // Starts empty and is then replaced by the paged list merged with the local changes
    var appointmentsPages: Flow<PagingData<Appointment2>> = MutableStateFlow(PagingData.empty())

    init {
        appointmentsPages = PageStream(
            pagingSourceFactory = PagingSourceProvider(this),
            config = PageSettings(pageSize))
            .flow
            .cachedIn(viewModelScope)
            .combine(appointmentsState) { page, list -> AppointmentPagingTransform(page, list.filterNotNull()) }
    }

    val messageState = MutableStateFlow(AppointmentUiState())

    /** Likes or unlikes the appointment's physician (LikeUnlikePhysicianJob). */
    fun likeUnLikePhysician(physician: Physician, appointment: Appointment2) {
        viewModelScope.launch { LikeUnlikePhysicianJob(physician, this@AppointmentHistoryViewModel, appointment) }
    }

    fun setStatusMessage(message: String, isError: Boolean) {
        messageState.update {
            it.withErrorMessage(isError, message)
        }
    }

    companion object {
        fun updateAppointment(viewModel: AppointmentHistoryViewModel, appointment: Appointment2, isLiked: Boolean) {
            viewModel.appointmentsState.let { stateFlow ->
                val currentList = stateFlow.value as List<Appointment2>

                // Each entry whose physicianId matches is replaced by a copy of that entry
                // carrying the new liked flag.
                val updatedList = currentList.map {
                    if (it.physician.physicianId == appointment.physician.physicianId) {
                        it.withPhysician(it.physician.copyWithLiked(isLiked))
                    } else it
                }

                // The check compares against the copy of the appointment with the
                // updated liked flag. It appends only when no entry equals it.
                val likedCopy = appointment.withPhysician(appointment.physician.copyWithLiked(isLiked))
                if (!updatedList.contains(likedCopy)) {
                    stateFlow.value = updatedList + likedCopy
                } else {
                    stateFlow.value = updatedList
                }
            }
        }
    }
}
