/*
 * Error callback that opens ScreenDefinition.AppointmentError and passes the given title and
 * message as query parameters under ErrorFieldKey.Title and ErrorFieldKey.Message.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

class TitleMessageNavigationAction(private val navigator: NavController) :
    Function2<String, String, Unit> {
    override fun invoke(title: String, message: String) {
        navigator.navigate(
            buildQueryUrl(
                ScreenDefinition.AppointmentError,
                ScreenDefinition.AppointmentError.ErrorFieldKey.Title to title,
                ScreenDefinition.AppointmentError.ErrorFieldKey.Message to message,
            ),
        )
    }
}
