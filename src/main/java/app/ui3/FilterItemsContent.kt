/*
 * Draws one chip for each filter item in the lazy row, showing its name and checked state.
 * Clicking a chip sets expanded to false and reports that item's index.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.model2.StatusFilterResponse
import app.prescription2.FilterChip

/** Stable content lambda for the chip of each filter item. */
internal class FilterItemsContent(
    val items: List<StatusFilterResponse>,
    val onItemSelected: (Int) -> Unit,
    val expanded: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The action is remembered per index and callback, so each chip keeps one ItemSelectAction
        // across recompositions.
        FilterChip(
            text = items[index].name,
            onClick = remember(index, onItemSelected) { ItemSelectAction(onItemSelected, index, expanded) },
            selected = items[index].isChecked
        )
    }
}
