package app.navigation

import androidx.navigation.NavController

/**
 * Used on payment success to open the check-in screen with this appointment id as a query argument
 * under PaymentAppointmentIdKey.
 */
class NavigateToAppointmentIdAction(val navController: NavController, val appointmentId: Long) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            buildQueryUrl(
                ScreenDefinition.CheckInScreen,
                Pair(
                    PaymentAppointmentIdKey,
                    appointmentId
                )
            )
        )
    }
}
