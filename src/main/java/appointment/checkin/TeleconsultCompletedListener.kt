/*
 * Handles the end of a video call by showing the sheet. It also stores a load-appointment event,
 * carrying the view model and appointment id, in the shared state.
 */
package appointment.checkin

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import app.fenvomex.FenvoMexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.VideoCallFragment

class TeleconsultCompletedListener(
    private val scope: CoroutineScope,
    private val viewModel: FenvoMexViewModel,
    private val appointmentId: Long,
    private val checkIn: SheetState,
    private val state: MutableState<FenvoMexEvent?>,
) : VideoCallFragment.EndCallListener {
    override fun onFinished() {
        // show suspends, so it is launched, and the event below is set without waiting.
        scope.launch {
            checkIn.show()
        }

        state.value = FenvoMexEvent.LoadAppointment(viewModel, appointmentId)
    }
}
