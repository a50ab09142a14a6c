/*
 * Builds the report result destination from six string route arguments. Each argument falls back
 * to an empty string when missing.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.AppRoute.MedicalReportResult.MedicalReportResultKey

/**
 * The key names differ from the parameter names: fromDate feeds startDate, toDate feeds endDate,
 * and displayName feeds sectionTitle. The view model comes from Hilt for the current entry, and
 * the retry handler is a NavigateUpAction bound to the same controller.
 */
fun MedicalReportResultScreen(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
    val v: MedicalReportResultViewModel = hiltViewModel()
    app.medicalreport.MedicalReportResultScreen(
        modifier = Modifier,
        viewModel = v,
        patientId = navBackStackEntry.arguments?.getString(MedicalReportResultKey.patientId.key) ?: "",
        orderId = navBackStackEntry.arguments?.getString(MedicalReportResultKey.orderId.key) ?: "",
        startDate = navBackStackEntry.arguments?.getString(MedicalReportResultKey.fromDate.key) ?: "",
        endDate = navBackStackEntry.arguments?.getString(MedicalReportResultKey.toDate.key) ?: "",
        type = navBackStackEntry.arguments?.getString(MedicalReportResultKey.type.key) ?: "",
        sectionTitle = navBackStackEntry.arguments?.getString(MedicalReportResultKey.displayName.key) ?: "",
        onRetry = NavigateUpAction(navController)
    )
}
