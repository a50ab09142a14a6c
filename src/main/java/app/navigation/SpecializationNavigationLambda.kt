/*
 * Speciality-choice callback: each call opens AppRoute.AppointmentBooking with the given
 * speciality id and name as query parameters under that route's AppointmentBookingKey keys.
 */
package app.navigation

import androidx.navigation.NavController
import routing.buildQueryUrl

class SpecializationNavigationLambda(private val navigator: NavController) :
    Function2<Long, String, Unit> {
    override fun invoke(specialityId: Long, specialityName: String) {
        navigator.navigate(
            buildQueryUrl(
                AppRoute.AppointmentBooking,
                AppRoute.AppointmentBooking.AppointmentBookingKey.SpecialityID to specialityId,
                AppRoute.AppointmentBooking.AppointmentBookingKey.SpecialityName to specialityName,
            ),
        )
    }
}
