/*
 * Hosts the medical reports list, with its view model resolved through Koin for this entry. Back
 * pops the entry. Selecting a report passes its state to MedicalReportNavigation, which opens the
 * result screen with that report's fields as query parameters.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel
import medicalreports.MedicalReportsScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.koin.androidx.compose.koinViewModel

class MedicalReportScreen(private val navigator: NavHostController) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val viewModel = koinViewModel<MedicalReportViewModel>()
        MedicalReportsScreen(
            modifier                  = Modifier,
            viewModel                 = viewModel,
            onBack                    = NavigateUpAction(navigator),
            onSelect                  = MedicalReportNavigation(navigator)
        )
    }
}
