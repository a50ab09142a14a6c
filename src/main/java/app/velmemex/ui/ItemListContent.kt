/*
 * Renders one row of a lazy list of history items as a swipeable item with a delete button that
 * fades in while the row is selected. Selection is one shared MutableState holding the selected
 * id, so at most one row shows its button at a time. SwipeToDismissItem gets a SelectItemAction
 * that stores this row's id and a ClearSelectionAction that sets the state to null. The delete
 * button reports the row's id through onSelect.
 */
package app.velmemex.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import quatelio.QuateLioHistory
import androidx.compose.runtime.remember
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

private class ItemListContent(
    private val items: List<QuateLioHistory>,
    private val itemContent: (Composer, Int) -> Unit,
    private val onItemSelect: (String) -> Unit,
    private val selectedState: MutableState<String?>,
    private val onSelect: (String) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // p2 is the row index and must lie within items, or this lookup throws.
        val item = items[p2]
        // For example, if the state holds "b", only the row whose id is "b" is selected, and null
        // selects no row.
        val isSelected = selectedState.value == item.id

        Box(modifier = LazyItemScope.itemModifier(p1).padding(bottom = 21.dp)) {
            SwipeToDismissItem(
                item = item,
                content = itemContent,
                onItemSelect = onItemSelect,
                isSelected = isSelected,
                width = 280.dp,
                onSelect = SelectItemAction(
                           state = selectedState,
                           item = item
                       ),
                // Remembered once so the same clear action survives recomposition
                onClearSelection = remember {
                           ClearSelectionAction(
                               state = selectedState
                           )
                       }
            )
            // The button stays composed only while isSelected holds, and fadeIn and fadeOut
            // animate its entry and exit.
            AnimatedVisibility(
                      visible = isSelected,
                      enter = fadeIn(),
                      exit = fadeOut(),
                      content = AnimatedVisibilityContent(
                          state = selectedState,
                          onSelect = onSelect,
                          item = item
                      )
                  )
        }
    }
}
