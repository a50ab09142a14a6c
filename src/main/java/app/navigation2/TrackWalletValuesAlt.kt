package app.navigation2

import app.analytics.buildQueryUrl
import dj.h0_2

class TrackWalletValuesAlt(
    private val analyticsViewModel: h0_2
)  : (Double, Boolean) -> Unit {
    /**
     * Height counterpart of TrackWalletValues. It opens the height editor in update mode,
     * narrowing the value to Float and passing the metric flag through.
     */
    override fun invoke(value: Double, isMetricEnabled: Boolean) {
        val route = buildQueryUrl(
            Destination.EditHeightDestination,
            Destination.EditHeightDestination.EditHeightParam.HeightUpdateParam to true, // true for height update
            Destination.EditHeightDestination.EditHeightParam.HeightValueParam to value.toFloat(),
            Destination.EditHeightDestination.EditHeightParam.HeightTypeParam to isMetricEnabled
        )
        analyticsViewModel.navigate(
            route
        )
    }
}
