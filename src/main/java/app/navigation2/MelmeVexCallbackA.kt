package app.navigation2

import androidx.navigation.NavHostController
import routing.buildQueryUrl

/** The edit-measurements weight row: opens the weight screen to update [weight] in its units. */
class MelmeVexCallbackA(
    private val navController: NavHostController,
) : (Double, Boolean) -> Unit {
    override fun invoke(weight: Double, metric: Boolean) {
        navController.navigate(
            buildQueryUrl(
                Destination.EditWeight,
                Destination.EditWeight.EditWeightParam.Update to true,
                Destination.EditWeight.EditWeightParam.Value to weight.toFloat(),
                Destination.EditWeight.EditWeightParam.IsWeightPound to !metric,
            )
        )
    }
}
