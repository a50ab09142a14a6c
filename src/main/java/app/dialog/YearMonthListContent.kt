package app.dialog

import app.function.Function1
import composables.ComposableLambda
import core.Pair
import core.Unit
import java.util.Calendar
import kotlin.jvm.internal.Lambda
import lazylist.DefaultContentType
import lazylist.LazyListScope
import ranges.IntRange
import runtime.MutableState

class YearMonthListContent(
    @JvmField val yearOffset: Int,
    @JvmField val lastMonth: Int,
    @JvmField val displayMode: MutableState<DisplayMode>,
    @JvmField val selectedDate: MutableState<Pair<Int, Int>>,
    @JvmField val yearRange: IntRange,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(
        lazyScope: LazyListScope,
    ): Unit {
        // Ordinal 0 counts the years of the range, ordinal 1 the selectable months (at most 12).
        val itemCount = when (displayMode.value.ordinal) {
            0 -> yearRange.last + 1 - yearRange.first

            1 -> {
                when {
                    // `selectedDate.second` is the year. For the first year with `lastMonth` 3,
                    // the list has 9 months, or `yearOffset - 3 + 1` months in the current year (5
                    // when `yearOffset` is 7).
                    lastMonth != 0 && yearRange.first == selectedDate.value.second -> {
                        if (selectedDate.value.second != Calendar.getInstance()
                                .get(Calendar.YEAR)
                        ) 12 - lastMonth else yearOffset - lastMonth + 1
                    }

                    // A selected year inside the range shows all 12 months. The last year of the
                    // range shows `yearOffset + 1`.
                    yearRange.last != selectedDate.value.second -> {
                        if (yearRange.first == selectedDate.value.second) 12 - lastMonth else 12
                    }

                    else -> yearOffset + 1
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Every row shares one content lambda, so rows differ only by index.
        lazyScope.items(
            itemCount,
            null,
            DefaultContentType,
            ComposableLambda(
                557452419,
                MonthItemContent(displayMode, selectedDate, yearRange, lastMonth),
                true
            )
        )
        return Unit
    }
}
