/*
 * Adds sick-leave rows to a LazyColumn from a loaded list, with a placeholder item when the list
 * is empty.
 */
package sickleave

import androidx.compose.foundation.lazy.LazyListScope
import collections.ItemList
import form.SickLeaveForm
import app.model5.SickLeave
import state.LoadState

internal class SickLeaveLazyColumnContent(
    private val itemsState: LoadState<ItemList<SickLeave>>,
    private val form: SickLeaveForm,
    private val onUpdate: (SickLeave) -> Unit,
) {
    operator fun invoke(scope: LazyListScope) {
        // Assumes a Success state; any other LoadState makes this cast throw, so callers must
        // check the state first.
        val items = (itemsState as LoadState.Success).data

        // No early return is needed: items(count = 0) adds nothing, so an empty list shows only
        // the placeholder.
        if (items.isEmpty()) {
            scope.item { LazyItemPlaceholderComposable() }
        }

        // Built once per invoke and shared by every row. contentType yields null for each index,
        // so all rows share one content type.
        val itemContent = SickLeaveListItemContent(items, form, onUpdate)
        scope.items(
            count = items.size,
            contentType = ItemAtIndexMapper(items, NullResultFunction),
            itemContent = { index -> itemContent(this, index) },
        )
    }
}
