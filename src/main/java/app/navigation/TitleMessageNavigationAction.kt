package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl

/**
 * Opens the error screen showing the given title and message, passed as query arguments.
 */
class TitleMessageNavigationAction(private val navigator: NavController) :
    Function2<String, String, Unit> {
    override fun invoke(title: String, message: String) {
        navigator.navigate(
            buildQueryUrl(
                AppointmentRoute.ErrorScreen,
                AppointmentRoute.ErrorScreen.Param.TitleKey to title,
                AppointmentRoute.ErrorScreen.Param.MessageKey to message,
            ),
        )
    }
}
