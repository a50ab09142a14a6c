package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import app.analytics.buildTemplateUrl

/**
 * Each destination builds its screen class around the shared navController and then invokes it
 * with the current back-stack entry.
 */
fun NavGraphBuilder.buildNavGraph(
    navController: NavHostController,
    openVideoConsultation: (consultationId: String, facilityId: String) -> Unit,
    moveToZennomexHome: () -> Unit,
    moveToPuraHome: () -> Unit,
    openTrends: () -> Unit,
    openVideoCallTest: () -> Unit,
) {
    // Nested graph starting at VcpHome
    navigation(
        startDestination = buildTemplateUrl(AppRoute.Home),
        route            = buildTemplateUrl(AppRoute.VcpGraph)
    ) {
        // VcpHome
        composable(AppRoute.Home) {
            // VcpHome is the start destination, so it is the first screen shown when the VcpGraph
            // route opens.
            VcpHomeContent(moveToPuraHome, moveToZennomexHome, openTrends, navController)(it)
        }

        // SelectSpecialization
        composable(AppRoute.SelectSpecialization) {
            SelectSpecializationScreen(navController)(it)
        }

        // FavouriteDoctor
        composable(AppRoute.LikedDoctor) {
            FavouriteDoctorScreen(navController)(it)
        }

        // ImmediateConsultation
        composable(AppRoute.ImmediateConsultation) {
            ImmediateConsultationScreen(navController)(it)
        }

        // AppointmentHistory
        composable(AppRoute.AppointmentHistory) {
            AppointmentHistoryScreen(navController)(it)
        }

        // UpcomingAppointment
        composable(AppRoute.UpcomingAppointment) {
            UpcomingAppointmentScreen(navController)(it)
        }

        // AppointmentBooking
        composable(AppRoute.AppointmentBooking) {
            // AppointmentBooking renders AppointmentBookingScreenContent, while
            // AppointmentBookingDetail below renders AppointmentBookingScreen; keep the two routes
            // paired with their own screens.
            AppointmentBookingScreenContent(navController)(it)
        }

        // AppointmentBookingDetail
        composable(AppRoute.AppointmentBookingDetail) {
            AppointmentBookingScreen(navController)(it)
        }

        // AppointmentConfirmation
        composable(AppRoute.AppointmentConfirmation) {
            AppointmentConfirmationScreen(navController)(it)
        }

        // MedicalReports
        composable(AppRoute.MedicalReports) {
            MedicalReportScreen(navController)(it)
        }

        // MedicalReportResult
        composable(AppRoute.MedicalReportResult) {
            MedicalReportResultScreen(navController)(it)
        }

        // SickLeaves
        composable(AppRoute.SickLeave) {
            SickLeavesScreen(navController)(it)
        }

        // SickLeaveDetail
        composable(AppRoute.SickLeaveDetail) {
            SickLeaveDetailContent(navController)(it)
        }

        // TermsAndConditions
        composable(AppRoute.TermsAndConditions) {
            TermsConditionsComposable(navController)(it)
        }

        // FenvoMex
        composable(ScreenDefinition.AppointmentRating) {
            // This destination is registered under ScreenDefinition.AppointmentRating rather than an
            // AppRoute entry.
            FenvoMexScreenContent(navController)(it)
        }

        // This is called inside the navigation block, so consultation destinations join the
        // VcpGraph nested graph, and openVideoConsultation reaches only them.
        addConsultationGraph(navController, openVideoConsultation)
    }
}
