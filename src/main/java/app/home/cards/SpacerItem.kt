package app.home.cards

import com.onesignal.o0_2
import grid.GridItemSpanScope
import grid.GridSpan

/**
 * Every call yields the same span; the scope is ignored.
 */
object SpacerItem : (GridItemSpanScope) -> GridSpan {

    override fun invoke(scope: GridItemSpanScope): GridSpan {
        return GridSpan(
            o0_2.a(2)
        )
    }
}
