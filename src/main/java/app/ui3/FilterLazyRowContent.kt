/*
 * Fills the filter row with one "All" chip first, then one chip for each entry of items, all
 * sharing the same callback and expanded state.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.model2.StatusFilterResponse

/** The stable content lambda passed to [LazyRow]. */
internal class FilterLazyRowContent(
    val items: List<StatusFilterResponse>,
    val onItemSelected: (Int) -> Unit,
    val expanded: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item(content = AllItemContent(expanded, onItemSelected))
        // The All chip is a separate item entry, so index 0 here maps straight to items[0] with no
        // offset.
        listScope.items(items.size, itemContent = FilterItemsContent(items, onItemSelected, expanded))
    }
}
