package app.navgraph.orderplaced

import app.analytics.buildQueryUrl
import app.model2.Prescription
import androidx.navigation.NavController

class PrescriptionRefillLambda(
    private val navController: NavController
) : (Prescription) -> Unit {
    override operator fun invoke(prescription: Prescription) {
        // Opens prescription detail for this prescription, passing its id and 1 as the coming-from
        // argument.
        navController.navigate(
            buildQueryUrl(
                NavDestination.PrescriptionDetailDestination,
                NavDestination.PrescriptionDetailDestination.PrescriptionDetailArg.PrescriptionDetailPrescriptionIdArg to prescription.id,
                NavDestination.PrescriptionDetailDestination.PrescriptionDetailArg.ComingFromArg to 1
            )
        )
    }
}
