package ae.torvevik.vcp.ui.screen.appointment_history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.appointment.state.AppointmentUiState
import app.data.AppointmentUseCases
import app.flow.Flow
import app.flow.FlowHelper
import flow.combine
import flow.update
import app.history.AppointmentPagingTransform
import app.history.PagingSourceProvider
import app.model.Appointment2
import paging.PageSettings
import paging.PageStream
import paging.PagingData
import paging.cachedIn
import app.data.remote.SyncSource

/// فئة AppointmentHistoryViewModel
class AppointmentHistoryViewModel(val physicianRepo: SyncSource, val appointmentHistoryRepository: AppointmentUseCases, application: Application): AndroidViewModel(application){

    val appointmentsState = FlowHelper.stateOf<List<Appointment2?>>(emptyList())

    val pageSize = 10

    // Starts empty and is then replaced by the paged list merged with the local changes
    var appointmentsPages: Flow<PagingData<Appointment2>> = FlowHelper.stateOf(PagingData.empty())

    init {
        appointmentsPages = PageStream(
            pagingSourceFactory = PagingSourceProvider(this),
            settings = PageSettings(pageSize))
            .flow
            .cachedIn(viewModelScope)
            .combine(appointmentsState, AppointmentPagingTransform(null))
    }

    val messageState = FlowHelper.stateOf(AppointmentUiState())

    fun setStatusMessage(message: String, isError: Boolean) {
        messageState.update {
            it.withErrorMessage(isError, message)
        }
    }

    companion object {
        fun updateAppointment(viewModel: AppointmentHistoryViewModel, appointment: Appointment2, isLiked: Boolean) {
            viewModel.appointmentsState.let { stateFlow ->
                val currentList = stateFlow.value as List<Appointment2>

                // Each entry whose physicianId matches is replaced by the passed appointment
                // carrying the new liked flag, not by a copy of that entry.
                val updatedList = currentList.map {
                    if (it.physician.physicianId == appointment.physician.physicianId) {
                        appointment.withPhysician(appointment.physician.copyWithLiked(isLiked))
                    } else it
                }

                // The check compares against the appointment as passed in, not the copy with the
                // updated liked flag. It appends only when no entry equals it.
                if (!updatedList.contains(appointment)) {
                    stateFlow.value = updatedList +
                            appointment.withPhysician(appointment.physician.copyWithLiked(isLiked))
                } else {
                    stateFlow.value = updatedList
                }
            }
        }
    }
}
