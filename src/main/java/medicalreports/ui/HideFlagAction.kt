/*
 * Invoked as a no-argument callback, it writes false into the captured boolean state.
 */
package medicalreports.ui

import androidx.compose.runtime.MutableState

/**
 * Sets [flag] to `false`.
 */
internal class HideFlagAction(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
