/*
 * Opens delivery detail for a prescription, building a query URL whose PrescriptionID argument is
 * the prescription's id.
 */
package app.navgraph.orderplaced

import routing.buildQueryUrl
import app.model2.Prescription
import androidx.navigation.NavController

class PrescriptionDetailsLambda(
    private val navController: NavController
) : (Prescription) -> Unit {
    override operator fun invoke(prescription: Prescription) {
        navController.navigate(
            buildQueryUrl(
                NavDestination.DeliveryDetail,
                NavDestination.DeliveryDetail.DeliveryDetailArg.PrescriptionID to prescription.id
            )
        )
    }
}
