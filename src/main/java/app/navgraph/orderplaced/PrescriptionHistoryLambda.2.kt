package app.navgraph.orderplaced

import androidx.navigation.NavController

/** Last callback of the prescriptions screen; calls into the nav controller. */
public class PrescriptionHistoryLambda(
    private val viewModel: NavController,
) : () -> Unit {

    /**
     * Takes no arguments and only calls the nav controller.
     */
    override fun invoke() {
        viewModel.q()
    }
}
