/*
 * Callback that opens appointment validation for a Long it receives. It passes that value as
 * AppointmentId and a fixed ScreenID of 0L. For example, invoke(42L) sends ScreenID 0 and
 * AppointmentId 42.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

class NavigateWithTimestampAction(private val navigator: NavController) : (Long) -> Unit {
    override fun invoke(timestamp: Long) {
        navigator.navigate(
            buildQueryUrl(
                ScreenDefinition.AppointmentValidation,
                ScreenDefinition.AppointmentValidation.ValidationFieldKey.ScreenID to 0L,
                ScreenDefinition.AppointmentValidation.ValidationFieldKey.AppointmentId to timestamp
            )
        )
    }
}
