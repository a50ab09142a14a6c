/*
 * Suspends while collecting the view model's event flow, passing each result to an
 * AppointmentCheckInStateCollector that shows errors or forwards the current appointment to
 * onAction. It returns only when the flow completes or the caller's coroutine is cancelled.
 */
package appointment.checkin

import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import app.checkin.CheckInAppointmentUiState
import app.model.Appointment2
import app.health2.MessageModel
import androidx.compose.runtime.State
import viewmodel.VideoCallFragment

suspend internal fun appointmentCheckInScreenCollector(
    viewModel: AppointmentCheckInViewModel,

    onAction: (Appointment2, VideoCallFragment.EndCallListener) -> Unit,
    scope: VideoCallFragment.EndCallListener,

    uiState: State<CheckInAppointmentUiState>
) {
    viewModel.eventsFlow.collect(
        AppointmentCheckInStateCollector<MessageModel>(
            viewModel,

            onAction, scope, uiState
        )
    )
}
