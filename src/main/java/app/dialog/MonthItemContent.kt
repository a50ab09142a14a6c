package app.dialog

import app.function.Function4
import core.Pair
import core.Unit
import kotlin.jvm.internal.Lambda
import lazylist.LazyItemScope
import ranges.IntRange
import runtime.Composer
import runtime.MutableState

/**
 * Builds one row of the year/month list. It forwards `index` together with the shared state, the
 * range and `lastMonth`.
 */
class MonthItemContent(
    @JvmField val displayMode: MutableState<DisplayMode>,
    @JvmField val selectedDate: MutableState<Pair<Int, Int>>,
    @JvmField val yearRange: IntRange,
    @JvmField val lastMonth: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int): Unit {
        var dirty = changed
        // When the caller left the `index` bits unset, the index is compared here, and 32 or 16
        // marks changed or same.
        if ((dirty and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips the row only when `index` is unchanged and the composer allows skipping.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SelectableDateText(
                displayMode,
                selectedDate,
                yearRange,
                index,
                lastMonth,
                composer,
                ((dirty shl 6) and 0x1c00) or 0x230
            )
        }
        return Unit
    }
}
