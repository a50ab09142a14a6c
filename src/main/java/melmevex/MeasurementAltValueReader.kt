/*
 * Function object that, each time it is invoked, reads the profile's current alt value and metric
 * flag from a Compose State and passes both to onChange.
 */
package melmevex

import androidx.compose.runtime.State
import app.health2.UserProfile

class MeasurementAltValueReader(
    private val onChange: (alt: Double, isAltMetric: Boolean) -> Unit,
    private val stateFlow: State<UserProfile?>
): () -> Unit {
    override fun invoke() {

        // With no profile, onChange receives 0.0 and false.
        val altValue = stateFlow.value?.altValue ?: 0.0
        val isAltMetric = stateFlow.value?.isAltMetric ?: false

        onChange(
            altValue,
            isAltMetric
        )
    }
}
