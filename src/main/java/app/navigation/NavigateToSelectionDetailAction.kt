/*
 * Opens the in-person available doctor screen for a chosen facility.
 */
package app.navigation

import androidx.navigation.NavController
import app.model4.Facility
import routing.buildQueryUrl

/**
 * The speciality id and name are fixed when the action is built. Each call adds the chosen
 * facility's id and name, giving four query arguments in all.
 */
class NavigateToSelectionDetailAction(val navController: NavController, val specialityId: Long, val specialityName: String) : (Facility) -> Unit {
    override fun invoke(facility: Facility) {
        navController.navigate(buildQueryUrl(
            AppRoute.InPersonAvailableDoctorScreen,
            Pair(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.FacilityID, facility.facilityId),
            Pair(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.FacilityName, facility.facilityName),
            Pair(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.SpecialityID, specialityId),
            Pair(AppRoute.InPersonAvailableDoctorScreen.AvailableBookingKey.SpecialityName, specialityName)
        ))
    }
}
