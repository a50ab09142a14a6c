package app.navgraph.orderplaced

import androidx.navigation.NavController
import app.model2.Prescription
import routing.buildQueryUrl

class PrescriptionHistoryLambda(private val navigator: NavController) :
    Function1<Prescription, Unit> {
    override fun invoke(prescription: Prescription) {

        // The prescription id and a type of 2 are both sent to the detail route as query
        // parameters.
        val route = OrderDestination.PrescriptionDetailRoute.buildQueryUrl(
            OrderDestination.PrescriptionDetailRoute.PrescriptionDetailArgument.PrescriptionIdArgument to prescription.id,
            OrderDestination.PrescriptionDetailRoute.PrescriptionDetailArgument.TypeArgument to 2
        )
        navigator.navigate(route)

    }
}
