/*
 * Adapts a lazy-list item callback to MonthPickerContent. Each call forwards the shared display
 * mode, selected date, year range and last month with the item's index, then invokes the content
 * returned.
 */
package app.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class MonthItemContent(
    @JvmField val displayMode: MutableState<DisplayMode>,
    @JvmField val selectedDate: MutableState<Pair<Int, Int>>,
    @JvmField val yearRange: IntRange,
    @JvmField val lastMonth: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        MonthPickerContent(displayMode, selectedDate, yearRange, index, lastMonth)()
    }
}
