/*
 * Fills a lazy list with year rows or month rows, depending on the shared display mode. Every row
 * gets the same MonthItemContent, and the row index picks what it shows. The month count depends
 * on whether the selected year is the range's first or last year and on the current calendar year.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.util.Calendar

class YearMonthListContent(
    @JvmField val yearOffset: Int,
    @JvmField val lastMonth: Int,
    @JvmField val displayMode: MutableState<DisplayMode>,
    @JvmField val selectedDate: MutableState<Pair<Int, Int>>,
    @JvmField val yearRange: IntRange,
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyScope: LazyListScope,
    ) {
        // Ordinal 0 counts the years of the range, ordinal 1 the selectable months (at most 12).
        val itemCount = when (displayMode.value.ordinal) {
            // Example: a range 2020..2024 gives 2024 + 1 - 2020 = 5 rows.
            0 -> yearRange.last + 1 - yearRange.first

            1 -> {
                when {
                    // The selected year is the second value of selectedDate. Example: with
                    // lastMonth 3 and the selected year equal to the range's first year, a
                    // non-current year gives 12 - 3 = 9 rows. The current year with yearOffset 7
                    // gives 7 - 3 + 1 = 5.
                    lastMonth != 0 && yearRange.first == selectedDate.value.second -> {
                        if (selectedDate.value.second != Calendar.getInstance()
                                .get(Calendar.YEAR)
                        ) 12 - lastMonth else yearOffset - lastMonth + 1
                    }

                    // When the selected year is the range's last year and the first branch did not
                    // apply, the count is yearOffset + 1 rows, so 8 for yearOffset 7.
                    yearRange.last != selectedDate.value.second -> {
                        if (yearRange.first == selectedDate.value.second) 12 - lastMonth else 12
                    }

                    else -> yearOffset + 1
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Every row shares one content, so rows differ only by index.
        val content = MonthItemContent(displayMode, selectedDate, yearRange, lastMonth)
        lazyScope.items(itemCount) { index -> content(this, index) }
    }
}
