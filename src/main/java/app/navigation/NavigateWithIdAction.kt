package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

/**
 * Opens the check-in of the appointment whose id it was made with (the validation's confirm).
 */
class NavigateWithIdAction(private val navigator: NavController, private val doctorId: Long) : Function0<Unit> {
    override fun invoke() {
        navigator.navigate(
            buildQueryUrl(
                ScreenDefinition.AppointmentCheckIn,
                ScreenDefinition.AppointmentCheckIn.CheckInIdKey.AppointmentId to doctorId,
            )
        )
    }
}
