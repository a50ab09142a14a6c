package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import dj.AppNavigator
import sickleave.SickLeaveDetailScreen

internal class SickLeaveDetailContent(private val navigator: AppNavigator) {
    @Composable
    operator fun invoke(composable: ComposableScope, navBackStackEntry: NavBackStackEntry) {
        // Arguments are passed by position, so their order must match SickLeaveDetailScreen's
        // parameters.
        val items = navBackStackEntry.arguments;
        // A missing bundle or key becomes an empty string, so the screen never receives null.
        SickLeaveDetailScreen(Modifier, items?.getString(SickLeaveDetailKey.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveAppointmentBookingKey.key) ?: "",
            navBackStackEntry.arguments?.getString(TermsAndConditionsKey.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveTermsAndConditionsTypeKey.key) ?: "",
            navBackStackEntry.arguments?.getString(MedicalReportResultKey.key) ?: "",
            navBackStackEntry.arguments?.getString(SickLeaveRequestArgKey.key) ?: "",
            navBackStackEntry.arguments?.getString(UploadRequestArg.key) ?: "",
            navBackStackEntry.arguments?.getString(EndpointKey.key) ?: "",
            GoBackAction(navigator),hiltViewModel()
            )
    }
}
