package app.navigation

import androidx.navigation.NavController

/**
 * Speciality id and name are fixed at construction. Each selected facility adds its id and name,
 * giving four AvailableBooking query arguments.
 */
class NavigateToSelectionDetailAction(val navController: NavController, val specialityId: Long, val specialityName: String) : (Facility) -> Unit {
    override fun invoke(facility: Facility) {
        navController.navigate(buildQueryUrl(
            ScreenDefinition.AvailableBooking,
            Pair(AvailableBookingFacilityIdKey, facility.facilityId),
            Pair(AvailableBookingFacilityNameKey, facility.facilityName),
            Pair(AvailableBookingSpecialityIdKey, specialityId),
            Pair(AvailableBookingSpecialityNameKey, specialityName)
        ))
    }
}
