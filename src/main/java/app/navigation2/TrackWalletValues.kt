package app.navigation2

import routing.buildQueryUrl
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
            Destination.EditWeight,
            Destination.EditWeight.EditWeightParam.Update to true,
            Destination.EditWeight.EditWeightParam.Value to value.toFloat(),
            Destination.EditWeight.EditWeightParam.IsWeightPound to isMetricEnabled,
        )
        analyticsViewModel.navigate(route)
    }
}
