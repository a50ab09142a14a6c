package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dialog.ErrorDialog

/**
 * The appointment error destination ([ScreenDefinition.AppointmentError]): the message in the
 * route in the error dialog; dismissing it goes back.
 */
class ErrorScreenContent(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        ErrorDialog(
            message = navBackStackEntry.arguments?.getString(ScreenDefinition.AppointmentError.ErrorFieldKey.Message.key).orEmpty(),
            onDismiss = PopBackStackAction(navigator),
        )
    }
}
