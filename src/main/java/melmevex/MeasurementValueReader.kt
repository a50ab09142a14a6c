/*
 * Function object that, each time it is invoked, reads the profile's current value and metric flag
 * from a Compose State and passes both to onChange.
 */
package melmevex

import androidx.compose.runtime.State
import app.health2.UserProfile

class MeasurementValueReader(
    private val onChange: (value: Double, isMetric: Boolean) -> Unit,
    private val stateFlow: State<UserProfile?>
) : () -> Unit {
    override fun invoke() {

        // With no profile, onChange receives 0.0 and false.
        val value = stateFlow.value?.value ?: 0.0
        val isMetric = stateFlow.value?.isMetric ?: false

        onChange(
            value,
            isMetric
        )
    }
}
