package app.navgraph.orderplaced

import app.analytics.buildQueryUrl
import app.model2.Prescription
import androidx.navigation.NavController

class PrescriptionShareLambda(
    private val navController: NavController
) : (Prescription) -> Unit {
    /**
     * Opens order tracking for this prescription, passing its id as the tracking query argument.
     */
    override operator fun invoke(prescription: Prescription) {
        navController.navigate(
            buildQueryUrl(
                NavDestination.OrderTrackingDestination,
                NavDestination.OrderTrackingDestination.OrderTrackingPrescriptionIdKey.OrderTrackingPrescriptionIdArg to prescription.id
            )
        )
    }
}
