package app.navigation

import androidx.navigation.NavController

/**
 * Opens sick leave detail with nine query arguments. The receiving screen must read each value
 * under exactly the key it is paired with here.
 */
class NavigateToSickLeaveDetailAction(val navController: NavController) : (SickLeave) -> Unit {
    override fun invoke(sickLeave: SickLeave) {
        navController.navigate(buildQueryUrl(
            ScreenDefinition.SickLeaveDetail,
            Pair(key, sickLeave.patientId),
            Pair(startKey, sickLeave.startDate),
            Pair(endKey, sickLeave.endDate),
            Pair(sickLeaveIdKey, sickLeave.sickLeaveDateTime),
            Pair(signedKey, sickLeave.locationName),
            Pair(dohKey, sickLeave.signedDateTime),
            Pair(educationKey, sickLeave.dohStatus),
            Pair(locationKey, sickLeave.educationFileName)
        ))
    }
}
