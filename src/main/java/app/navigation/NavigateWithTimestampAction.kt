package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl

class NavigateWithTimestampAction(private val navigator: NavController) : (Long) -> Unit {
    /**
     * The value is sent under the validation appointment-id key, which AppointmentValidationScreen
     * reads back as appointmentId.
     */
    override fun invoke(timestamp: Long) {
        navigator.navigate(
            buildQueryUrl(
                route = ScreenDefinition.ValidationScreen,
                ScreenDefinition.ValidationScreen.ValidationFieldKey.ValidationAppointmentIdKey to timestamp
            )
        )
    }
}
