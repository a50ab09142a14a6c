/*
 * Click handler that toggles one point's selection: clicking the selected index reports null and
 * stores -1, otherwise it reports the point and stores its index.
 */
package app.picker.ui

import androidx.compose.runtime.MutableIntState

class SelectionToggle(
    private val enabled: Boolean,
    private val onSelect: (Graph?) -> Unit,
    private val index: Int,
    private val selectedState: MutableIntState,
    private val point: Graph
) :  () -> kotlin.Unit {
    override fun invoke() {
        if (enabled) {
            val selectedValue = if (index == selectedState.intValue) {
                null
            } else point
            // onSelect runs before the stored index changes, so it still sees the old selection.
            onSelect(selectedValue)
            selectedState.intValue = if (index == selectedState.intValue) -1 else index

        }
    }

}
