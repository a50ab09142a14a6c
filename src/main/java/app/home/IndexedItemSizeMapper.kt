package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.grid.GridSpan
import app.home.state.WidgetState
import app.persistent.PersistentList

/** Looks up a [WidgetState] in the list by index, then delegates to [ItemSizeMapper]. */
internal class IndexedItemSizeMapper(
    private val sizeMapper: ItemSizeMapper,
    private val items: PersistentList<WidgetState<*>>,
) : (LazyGridItemSpanScope, Int) -> GridSpan {
    /**
     * Rewraps the packed value from ItemSizeMapper, so Small widgets still get one column and
     * others two.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridSpan =
        GridSpan(sizeMapper(scope, items[index]).packedValue)
}
