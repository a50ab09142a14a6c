/*
 * Builds the check-in screen: a back button, a 24 dp gap, then status content filling the width.
 * Handler objects built here pass each user action to the check-in view model. The appointment
 * load state and the terms flag come from two State holders passed in. Because both are read
 * during composition, a change to either recomposes this screen.
 */
package appointment.checkin

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkin.CheckInAppointmentUiState
import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import app.common.BackButton
import app.model.Appointment2
import state.LoadState

@Composable
fun CheckInContent(
    modifier: Modifier,
    onBack: () -> Unit,
    viewModel: AppointmentCheckInViewModel,
    onTacType: (String) -> Unit,
    appointmentsState: State<LoadState<Appointment2>>,
    reviewState: State<CheckInAppointmentUiState>,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        BackButton(onClick = onBack)
        Spacer(modifier = Modifier.height(24.dp))

        // Each recomposition creates these handlers again, except the terms-type handler. It is
        // remembered and rebuilt only when onTacType changes.
        CheckInStatusContent(
            modifier = Modifier.fillMaxWidth(),
            status = appointmentsState.value,
            consented = reviewState.value.termsChecked,
            onJoin = CheckInAppointmentReference(viewModel),
            onConfirm = AppointmentSelectHandler(viewModel),
            onCheckedChanged = ToggleHandler(viewModel),
            onAcknowledgeChanged = remember(onTacType) { TacTypeHandler(onTacType) }
        )
    }
}
