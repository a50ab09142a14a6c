/*
 * Records the tapped index as the selection and clears any typed reason text, so typing starts
 * fresh after each tap.
 */
package app.location.picker

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class ReasonSelectionHandler(
    private val selectedIndex: MutableIntState,
    private val reasonText: MutableState<String>,
) : (Int, String) -> Unit {

    override fun invoke(index: Int, string: String) {
        selectedIndex.intValue = index
        reasonText.value = ""
    }
}
