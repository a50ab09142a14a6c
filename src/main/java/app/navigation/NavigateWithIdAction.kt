package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl

/**
 * Opens the booking error screen, passing the constructor id under the validation appointment id
 * key.
 */
class NavigateWithIdAction(private val navigator: NavController, private val doctorId: Long) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            buildQueryUrl(
                AppointmentRoute.BookingErrorScreen,
                AppointmentRoute.BookingErrorScreen.Param.ValidationAppointmentIdKey to doctorId,
            )
        )
    }
}
