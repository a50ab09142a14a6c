/*
 * Draws one doctor card per lazy-list index, reading the item from a shared list by the index
 * passed to invoke. Each card gets per-item wrappers, SelectItemAction and SelectItemCallback, so
 * the shared click and select callbacks fire with that card's physician, and ItemContentLambda and
 * ItemSupportingLambda fill its content and supporting slots.
 */
package app.widgets.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.doctor.ui.DoctorCardLayout
import app.model.Physician

class LazyItemContent(val items: List<Any?>, val onItemClick: (Physician) -> Unit, val onItemSelect: (Physician) -> Unit ): Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Null entries draw nothing, and the index must lie within items.
        val content: @Composable () -> Unit = {
        val item = items[index] as Physician?
        item?.let {

            DoctorCardLayout(
                item = item,
                buttonDisabled = true,
                actionButtonClicked = SelectItemAction(item, onItemClick),
                contentItem = ItemContentLambda(item),
                supportingItem = ItemSupportingLambda(item),
                onSelect = SelectItemCallback(item, onItemSelect)
            )
        }
        }
        // Drawn through the composer the lazy list hands in, as a composable lambda in compiled form.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
