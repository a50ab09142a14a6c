package melmevex

import app.health2.UserProfile
import pd.i3_2

class MeasurementValueReader(
    private val onChange: (value: Double, isMetric: Boolean) -> Unit,
    private val stateFlow: i3_2<UserProfile?>
) : () -> Unit {
    override fun invoke() {

        // With no profile the callback still fires, with 0.0 and non-metric.
        val value = stateFlow.value?.value ?: 0.0
        val isMetric = stateFlow.value?.isMetric ?: false

        onChange(
            value,
            isMetric
        )
    }
}
