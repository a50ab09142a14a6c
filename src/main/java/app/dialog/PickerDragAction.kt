package app.dialog

import androidx.compose.runtime.MutableState

class PickerDragAction(
    private val itemIndex: Int,
    private val step: Int,
    private val modeState: MutableState<PickerMode>,
    private val selectionState: MutableState<Pair<Int, Int>>,
    private val range: IntRange,
) : () -> Unit {
    override fun invoke() {
        when (modeState.value) {
            // The month list is shown in reverse: item 0 maps to range.last. For example, range
            // 1..12 with itemIndex 2 gives 10.
            PickerMode.MONTH -> {
                selectionState.value = selectionState.value.copy(
                    second = range.last - itemIndex,
                )
            }
            PickerMode.YEAR -> {
                // The year is offset by step only when step is nonzero and the second value equals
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
