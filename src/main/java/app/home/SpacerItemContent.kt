/*
 * Makes a grid item span two cells, whatever the span scope reports.
 */
package app.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItemContent : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope) = GridItemSpan(2)
}
