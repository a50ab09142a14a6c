/*
 * Screen body that passes its modifier, UI state and confirm callback unchanged to
 * AppointmentConfirmationLoadingOrContent.
 */
package appointmentconfirmation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.confirmation.AppointmentConfirmationUiState

@Composable
internal fun ConfirmationScreenContent(modifier: Modifier, uiState: AppointmentConfirmationUiState, onConfirm: () -> Unit) {
    AppointmentConfirmationLoadingOrContent(modifier = modifier, uiState = uiState, onConfirm = onConfirm)
}
