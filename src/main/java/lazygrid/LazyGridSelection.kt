/*
 * Holds a selection inside a lazy grid: the stored start item, the selected index, an accumulated
 * offset and a running scroll job. selectedItem looks up the current layout of the selected index
 * among the visible items. computeTargetOffset derives an offset from that item, and reset clears
 * the state and cancels the job.
 */
package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo as n_2
import androidx.compose.foundation.lazy.grid.LazyGridState as u0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset as k_2
import kotlinx.coroutines.Job as q1_2

class LazyGridSelection(val lazyGridState: u0_2, val matchPredicate: ((Any?, Any?) -> Boolean)?) {
    val offsetState: MutableState<k_2> = mutableStateOf(k_2.Zero)
    val selectedItemState: MutableState<n_2?> = mutableStateOf(null)
    val selectedIndexState: MutableState<Int?> = mutableStateOf(null)
    val scrollJobState: MutableState<q1_2?> = mutableStateOf(null)

    /**
     * Null when no index is stored, or when no item in lazyGridState.layoutInfo.visibleItemsInfo carries that index.
     */
    val selectedItem: n_2?
        get() = this.selectedIndexState.value?.let { index ->
            lazyGridState.layoutInfo.visibleItemsInfo.firstOrNull { item -> item.index == index }
        }

    val offset: k_2
        get() = offsetState.value

    /**
     * The result is the start offset plus the accumulated offset minus the current offset. For
     * example, a start of (100,200), an offset of (10,40) and a current of (100,150) give (10,90).
     * It returns null when the selected index is not visible.
     */
    fun computeTargetOffset(): k_2? {
        val targetItem = selectedItem ?: return null
        // Without a stored start item the start offset counts as zero
        return (this.selectedItemState.value?.offset ?: k_2.Zero) + offset - targetItem.offset
    }

    fun reset() {
        offsetState.value = k_2.Zero
        selectedIndexState.value = null
        selectedItemState.value = null
        scrollJobState.value?.cancel(null)
    }
}
