package app.home

import app.domain.stats.WidgetSize
import app.grid.GridSpan
import app.grid.GridSpanScope
import app.home.state.WidgetState

internal object ItemSizeMapper : (GridSpanScope, WidgetState<*>) -> GridSpan {
    override fun invoke(scope: GridSpanScope, item: WidgetState<*>): GridSpan {
        // Small widgets take one grid column; every other size spans two.
        val spanCount = if (item.widget.widgetSize == WidgetSize.SMALL) 1 else 2
        return GridSpan(com.onesignal.o0_2.a(spanCount))
    }
}
