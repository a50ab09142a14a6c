package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appointment.inperson.InPersonAvailableDoctorsScreen

/**
 * In-person available doctors destination; reads four arguments from its back stack entry.
 */
@Composable
fun AnimatedContentScope.AppointmentBookingScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    val model = hiltViewModel<AppointmentBookingViewModel>()
    // Missing arguments fall back to 0 and empty strings.
    val id = navBackStackEntry.arguments
        ?.getLong(Route.AppointmentBookingScreen.Param.AppointmentBookingIdKey.key) ?: 0L
    val name = navBackStackEntry.arguments
        ?.getString(Route.AppointmentBookingScreen.Param.AppointmentBookingNameKey.key) ?: ""
    // Bundle.getLong already returns 0 for an absent key, so the elvis only covers a null bundle.
    val specialityId = navBackStackEntry.arguments
        ?.getLong(Route.AppointmentBookingScreen.Param.AppointmentBookingSpecialityIdKey.key) ?: 0L
    val specialityName = navBackStackEntry.arguments
        ?.getString(Route.AppointmentBookingScreen.Param.AppointmentBookingSpecialityNameKey.key) ?: ""
    // The submit callback captures the same speciality id and name, so confirmation receives the
    // values shown here.
    InPersonAvailableDoctorsScreen(
        Modifier,
        id,
        name,
        specialityId,
        specialityName,
        model,
        BookingPrimaryAction(navController),
        BookingSecondaryAction(navController),
        NavigateDetailsAction(navController),
        BookingSubmitLambda(navController, specialityId, specialityName),
    )
}
