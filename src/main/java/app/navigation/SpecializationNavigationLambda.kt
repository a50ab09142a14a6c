package app.navigation

import androidx.navigation.NavController
import app.analytics.buildQueryUrl

/**
 * Called with a chosen speciality; opens appointment booking with its id and name passed as query
 * arguments.
 */
class SpecializationNavigationLambda(private val navigator: NavController) :
    Function2<Long, String, Unit> {
    override fun invoke(specialityId: Long, specialityName: String) {
        navigator.navigate(
            buildQueryUrl(
                Route.AppointmentBooking,
                Route.AppointmentBooking.Param.AppointmentBookingSpecialityIdKey to specialityId,
                Route.AppointmentBooking.Param.AppointmentBookingSpecialityNameKey to specialityName,
            ),
        )
    }
}
