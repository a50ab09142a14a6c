package app.navigation2

import app.analytics.buildQueryUrl
import dj.h0_2

class TrackWalletValues(
    private val analyticsViewModel: h0_2
) : (Double, Boolean) -> Unit {
    /**
     * Opens the weight editor in update mode. The value is narrowed to Float, losing Double
     * precision, and the metric flag passes through.
     */
    override fun invoke(value: Double, isMetricEnabled: Boolean) {
        val route = buildQueryUrl(
            Destination.EditWeightDestination,
            Destination.EditWeightDestination.EditWeightParam.WeightUpdateParam to true,
            Destination.EditWeightDestination.EditWeightParam.WeightValueParam to value.toFloat(),
            Destination.EditWeightDestination.EditWeightParam.WeightTypeParam to isMetricEnabled,
        )
        analyticsViewModel.navigate(route)
    }
}
