package app.dialog

import androidx.compose.runtime.MutableState

class PickerDragAction(
    private val itemIndex: Int,
    private val step: Int,
    private val modeState: MutableState<DisplayMode>,
    private val selectionState: MutableState<Pair<Int, Int>>,
    private val range: IntRange,
) : () -> Unit {
    override fun invoke() {
        when (modeState.value) {
            // The year list counts down: item 0 maps to range.last. For example, range
            // 2020..2025 with itemIndex 2 gives 2023.
            DisplayMode.YEAR -> {
                selectionState.value = selectionState.value.copy(
                    second = range.last - itemIndex,
                )
            }
            DisplayMode.MONTH -> {
                // The month is offset by step only when step is nonzero and the second value equals
                // range.first.
                if (step == 0 || range.first != selectionState.value.second) {
                    selectionState.value = selectionState.value.copy(first = itemIndex)
                } else {
                    selectionState.value = selectionState.value.copy(first = itemIndex + step)
                }
            }
        }
    }
}
