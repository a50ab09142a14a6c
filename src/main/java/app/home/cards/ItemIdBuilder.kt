package app.home.cards

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * The scope argument is unused. Each call builds a new span of 2.
 */
private object ItemIdBuilder : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        val itemId = 2
        return GridItemSpan(itemId)
    }
}
