/*
 * Opens Destination.EditWeight in update mode: Update is always true, the Double value is
 * converted to Float for Value, and the Boolean argument is passed unchanged as IsWeightPound.
 */
package app.navigation2

import androidx.navigation.NavController
import routing.buildQueryUrl

class TrackWalletValues(
    private val analyticsViewModel: NavController
) : (Double, Boolean) -> Unit {
    override fun invoke(value: Double, isMetricEnabled: Boolean) {
        val route = buildQueryUrl(
            Destination.EditWeight,
            Destination.EditWeight.EditWeightParam.Update to true,
            Destination.EditWeight.EditWeightParam.Value to value.toFloat(),
            Destination.EditWeight.EditWeightParam.IsWeightPound to isMetricEnabled,
        )
        analyticsViewModel.navigate(route)
    }
}
