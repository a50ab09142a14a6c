package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

/**
 * Used on payment success to open the check-in screen with this appointment id as a query argument
 * under the payment's appointment id key.
 */
class NavigateToAppointmentIdAction(val navController: NavController, val appointmentId: Long) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            buildQueryUrl(
                ScreenDefinition.AppointmentCheckIn,
                Pair(
                    ScreenDefinition.PaymentConfirmation.PaymentFieldKey.AppointmentId,
                    appointmentId
                )
            )
        )
    }
}
