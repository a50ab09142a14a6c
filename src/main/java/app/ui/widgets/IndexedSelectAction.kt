package app.ui.widgets

import kotlinx.collections.immutable.ImmutableList

// Passes the item at a fixed index to the selection callback.
class IndexedSelectAction(
    val index: Int,
    val onSelect: (IconTab) -> Unit,
    val items: ImmutableList<IconTab>,
) : () -> Unit {
    /**
     * The item is looked up on each call, and an out-of-range index throws.
     */
    override operator fun invoke() {
        onSelect(items[index])
    }
}
