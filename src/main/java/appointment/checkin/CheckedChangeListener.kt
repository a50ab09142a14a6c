/*
 * Stores each new checked value in the shared MutableState, then reports the stored value to
 * onChange.
 */
package appointment.checkin

import androidx.compose.runtime.MutableState

private class CheckedChangeListener(private val isChecked: MutableState<Boolean>, private val onChange: (Boolean) -> Unit) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        isChecked.value = it
        onChange(isChecked.value)
    }
}
