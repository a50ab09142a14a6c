/*
 * Adapts a MutableIntState to an (Int) -> Unit that stores each index it receives.
 */
package appointment.booking

import androidx.compose.runtime.MutableIntState

private class SelectIndexLambda(
    private val selector: MutableIntState,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selector.intValue = index
    }
}
