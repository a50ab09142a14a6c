/*
 * Destination composable for booking: it reads facility and speciality values from the back stack
 * entry's argument bundle and gets its view model from Hilt. It passes both, with callbacks built
 * on the same controller, to the in-person available-doctors screen.
 */
package app.navigation

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appointment.inperson.InPersonAvailableDoctorsScreen

@Composable
fun AnimatedContentScope.AppointmentBookingScreen(
    navController: NavHostController,
    navBackStackEntry: NavBackStackEntry,
) {
    // hiltViewModel scopes the model to the current back stack entry, so it is kept while this
    // destination stays on the stack.
    val model = hiltViewModel<AppointmentBookingViewModel>()
    // Missing arguments fall back to 0 and empty strings. The route types the ids as Int.
    val id = navBackStackEntry.arguments
        ?.getInt(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.FacilityID.key)?.toLong() ?: 0L
    // Bundle.getString gives null for an absent key, so a missing bundle and a missing key both
    // end as an empty name.
    val name = navBackStackEntry.arguments
        ?.getString(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.FacilityName.key) ?: ""
    // Bundle.getInt already returns 0 for an absent key, so the elvis only covers a null bundle.
    val specialityId = navBackStackEntry.arguments
        ?.getInt(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.SpecialityID.key)?.toLong() ?: 0L
    val specialityName = navBackStackEntry.arguments
        ?.getString(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.SpecialityName.key) ?: ""
    // BookingSubmitLambda also captures the speciality id and name, so they reach the confirmation
    // route with the chosen slot.
    InPersonAvailableDoctorsScreen(
        Modifier,
        id,
        name,
        specialityId,
        specialityName,
        model,
        PopBackAction(navController),
        NoOpAction,
        NavigateToHomeAction(navController),
        BookingSubmitLambda(navController, specialityId, specialityName),
    )
}
