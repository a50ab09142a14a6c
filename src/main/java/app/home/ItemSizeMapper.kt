/*
 * Gives each widget a grid span from its size: small widgets take one column, and every other size
 * takes two.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.domain.stats.WidgetSize
import app.grid.GridSpan
import app.home.state.WidgetState

internal object ItemSizeMapper : (LazyGridItemSpanScope, WidgetState<*>) -> GridSpan {
    override fun invoke(scope: LazyGridItemSpanScope, item: WidgetState<*>): GridSpan {
        val spanCount = if (item.widget.widgetSize == WidgetSize.SMALL) 1 else 2
        return GridSpan(com.onesignal.o0_2.a(spanCount))
    }
}
