/*
 * Renders the action buttons as a composable function object, passing both click callbacks through
 * and deriving the button flags from the validation state.
 */
package app.form

import androidx.compose.runtime.Composer
import app.model.CheckInStatus
import app.validationstate.AppointmentValidationUiState

/** Composable content showing the action buttons. */
internal class ScreenContentLambda(
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val state: AppointmentValidationUiState
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$composer`: Int) {
        // Skips recomposition only when the flags show that nothing changed and the composer
        // allows skipping.
        if ((`$composer` and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Cancel is disabled while the status is CHECKIN, and reschedule shows only when the
            // state is within two hours.
            ActionButtons(
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
                showReschedule = state.isWithInTwoHours,
                cancelEnable = state.appointment.appointmentStatus != CheckInStatus.CHECKIN,
                composer,
                0,
                0
            )
        }
    }
}
