package app.navigation

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Report result content. Each of the six string arguments is read from the back stack entry. A
 * missing key or a null arguments bundle yields an empty string, so the section never receives
 * null.
 */
fun MedicalReportResultScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val v: MedicalReportResultViewModel = hiltViewModel()
    ReportResultsSection(
        modifier = Modifier,
        viewModel = v,
        recordedAt = navBackStackEntry.arguments?.getString(RecordedAt.key) ?: "",
        sourceAddress = navBackStackEntry.arguments?.getString(SourceAddress.key) ?: "",
        patientName = navBackStackEntry.arguments?.getString(PatientName.key) ?: "",
        serial = navBackStackEntry.arguments?.getString(Serial.key) ?: "",
        dob = navBackStackEntry.arguments?.getString(Dob.key) ?: "",
        gender = navBackStackEntry.arguments?.getString(Gender.key) ?: "",
        onBackClick = NavigateBackAction2(navController)
    )
}
