/*
 * Registers the destinations of one nested navigation graph. Each route key maps to a screen class
 * that is built with the shared NavHostController and then invoked with the back stack entry. The
 * caller supplies the controller and the outward callbacks. The home screen gets three of those
 * callbacks and the consultation graph gets openVideoConsultation, so screens leave this graph
 * through those lambdas. Each screen object is created inside its destination block, so a new
 * instance is made whenever that block runs.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navigation
import extensions.composable
import routing.buildTemplateUrl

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
            // Home is the graph's start destination, so it must be registered under the same
            // template route that startDestination names. It is the only destination here that
            // receives the home and trends callbacks.
            VcpHomeContent(moveToPuraHome, moveToZennomexHome, openTrends, navController)(it)
        }

        // SelectSpecialization
        composable(AppRoute.SelectSpecialization) {
            SelectSpecializationScreen(navController)(it)
        }

        // FavouriteDoctor
        composable(AppRoute.LikedDoctor) {
            FavouriteDoctorScreen(navController, it)
        }

        // ImmediateConsultation
        composable(AppRoute.ImmediateConsultation) {
            ImmediateConsultationScreen(navController)(it)
        }

        // AppointmentHistory
        composable(AppRoute.AppointmentHistory) {
            // This destination and a few others pass the block's receiver as well as the entry, so
            // their screen classes are invoked with two arguments instead of one.
            AppointmentHistoryDestination(navController)(this, it)
        }

        // UpcomingAppointment
        composable(AppRoute.UpcomingAppointment) {
            UpcomingAppointmentDestination(navController)(this, it)
        }

        // AppointmentBooking
        composable(AppRoute.AppointmentBooking) {
            // AppointmentBooking renders AppointmentBookingScreen2, while
            // the in-person doctors below render AppointmentBookingScreen; keep the two routes
            // paired with their own screens.
            AppointmentBookingScreen2(navController)(it)
        }

        // In-person available doctors (a facility picked on the booking screen)
        composable(AppRoute.InPersonAvailableDoctorScreen) {
            AppointmentBookingScreen(navController, it)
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
            SickLeavesDestination(navController)(this, it)
        }

        // SickLeaveDetail
        composable(AppRoute.SickLeaveDetail) {
            SickLeaveDetailContent(navController)(this, it)
        }

        // TermsAndConditions
        composable(AppRoute.TermsAndConditions) {
            TermsConditionsComposable(navController)(this, it)
        }

        // FenvoMex
        composable(ScreenDefinition.AppointmentRating) {
            // This destination is registered under ScreenDefinition.AppointmentRating rather than an
            // AppRoute entry.
            FenvoMexScreenContent(navController)(it)
        }

        // Called inside the nested builder, so whatever it registers joins this graph and is
        // reachable from Home. Of the outward callbacks, it is handed only openVideoConsultation.
        addConsultationGraph(navController, openVideoConsultation)
    }
}
