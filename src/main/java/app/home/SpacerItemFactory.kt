/*
 * Span provider that gives every grid item a span of two columns, whatever the scope.
 */
package app.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object SpacerItemFactory : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope) = GridItemSpan(2)
}
