/*
 * Opens prescription detail for a prescription through a query URL that carries its id as
 * PrescriptionID and a fixed ComingFrom value of 1.
 */
package app.navgraph.orderplaced

import routing.buildQueryUrl
import app.model2.Prescription
import androidx.navigation.NavController

class PrescriptionRefillLambda(
    private val navController: NavController
) : (Prescription) -> Unit {
    override operator fun invoke(prescription: Prescription) {
        navController.navigate(
            buildQueryUrl(
                NavDestination.PrescriptionDetail,
                NavDestination.PrescriptionDetail.PrescriptionDetailArg.PrescriptionID to prescription.id,
                NavDestination.PrescriptionDetail.PrescriptionDetailArg.ComingFrom to 1
            )
        )
    }
}
