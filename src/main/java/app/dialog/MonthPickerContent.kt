/*
 * Packages the month picker's shared mode and selection state, the selectable range and one item's
 * index and count into a composable function object that passes all five values to
 * SelectableDateText.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class MonthPickerContent(
    private val modeState: MutableState<DisplayMode>,
    private val selectionState: MutableState<Pair<Int, Int>>,
    private val range: IntRange,
    private val itemIndex: Int,
    private val itemCount: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = SelectableDateText(
        modeState,
        selectionState,
        range,
        itemIndex,
        itemCount,
    )
}
