/*
 * Implements both callback shapes for prescription lists. Called with a prescription, it opens the
 * detail route carrying that prescription's id and an origin code of 2. Called with no argument,
 * it pops the controller's back stack.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavController
import app.model2.Prescription
import routing.buildQueryUrl

class PrescriptionHistoryLambda(private val navigator: NavController) :
    Function1<Prescription, Unit>, Function0<Unit> {
    override fun invoke(prescription: Prescription) {

        val route = buildQueryUrl(NavDestination.PrescriptionDetail,
            NavDestination.PrescriptionDetail.PrescriptionDetailArg.PrescriptionID to prescription.id,
            NavDestination.PrescriptionDetail.PrescriptionDetailArg.ComingFrom to 2
        )
        navigator.navigate(route)

    }

    /** The prescriptions screen's other callback: goes back (was PrescriptionHistoryLambda.2). */
    override fun invoke() {
        navigator.popBackStack()
    }
}
