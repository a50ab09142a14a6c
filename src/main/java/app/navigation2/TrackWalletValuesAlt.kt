/*
 * Opens Destination.EditHeight with Update set to true, the Double converted to Float as Value,
 * and the Boolean passed through as IsHeightFeet; for example, (70.5, true) gives Value 70.5f and
 * IsHeightFeet true.
 */
package app.navigation2

import androidx.navigation.NavController
import routing.buildQueryUrl

class TrackWalletValuesAlt(
    private val analyticsViewModel: NavController
)  : (Double, Boolean) -> Unit {
    override fun invoke(value: Double, isMetricEnabled: Boolean) {
        val route = buildQueryUrl(
            Destination.EditHeight,
            Destination.EditHeight.EditHeightParam.Update to true, // true for height update
            Destination.EditHeight.EditHeightParam.Value to value.toFloat(),
            Destination.EditHeight.EditHeightParam.IsHeightFeet to isMetricEnabled
        )
        analyticsViewModel.navigate(
            route
        )
    }
}
