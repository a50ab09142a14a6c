package melmevex

import app.health2.UserProfile
import pd.i3_2

class MeasurementAltValueReader(
    private val onChange: (alt: Double, isAltMetric: Boolean) -> Unit,
    private val stateFlow: i3_2<UserProfile?>
): () -> Unit {
    override fun invoke() {

        // A null profile still calls onChange, passing 0.0 and isAltMetric false.
        val altValue = stateFlow.value?.altValue ?: 0.0
        val isAltMetric = stateFlow.value?.isAltMetric ?: false

        onChange(
            altValue,
            isAltMetric
        )
    }
}
