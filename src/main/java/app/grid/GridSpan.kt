package app.grid

import androidx.compose.foundation.lazy.grid.GridItemSpan

/**
 * A grid item's span in the packed form the home's size mappers build it in ([packedValue], the
 * span itself); [itemSpan] is the grid's own [GridItemSpan].
 */
@JvmInline
value class GridSpan(val packedValue: Long) {
    val itemSpan: GridItemSpan get() = GridItemSpan(packedValue.toInt())
}
