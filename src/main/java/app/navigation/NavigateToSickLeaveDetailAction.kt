/*
 * Opens the sick leave detail route with the chosen record's fields as query arguments.
 */
package app.navigation

import androidx.navigation.NavController
import app.model5.SickLeave
import app.navigation.AppRoute.SickLeaveDetail.SickLeaveDetailKey
import routing.buildQueryUrl

/**
 * Stateless apart from the controller, so one instance can serve every row.
 */
class NavigateToSickLeaveDetailAction(val navController: NavController) : (SickLeave) -> Unit {
    override fun invoke(sickLeave: SickLeave) {
        // Eight fields go across, each under its own SickLeaveDetailKey. The detail screen reads
        // them from the route and is not given the object itself.
        navController.navigate(buildQueryUrl(
            AppRoute.SickLeaveDetail,
            Pair(SickLeaveDetailKey.patientId, sickLeave.patientId),
            Pair(SickLeaveDetailKey.startDate, sickLeave.startDate),
            Pair(SickLeaveDetailKey.endDate, sickLeave.endDate),
            Pair(SickLeaveDetailKey.sickLeaveId, sickLeave.sickLeaveId),
            Pair(SickLeaveDetailKey.sickLeaveDateTime, sickLeave.sickLeaveDateTime),
            Pair(SickLeaveDetailKey.locationName, sickLeave.locationName),
            Pair(SickLeaveDetailKey.signedDateTime, sickLeave.signedDateTime),
            Pair(SickLeaveDetailKey.DOHStatus, sickLeave.DOHStatus)
        ))
    }
}
