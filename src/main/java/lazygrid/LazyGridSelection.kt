package lazygrid

import pd.MutableState
import pe.c_2
import rf.k_2
import x00.q1_2
import zc.n_2
import zc.u0_2

internal class LazyGridSelection(val lazyGridState: u0_2, val matchPredicate: ((Any?, Any?) -> Boolean)?) {
    val offsetState: MutableState<k_2> = c_2.u(k_2(k_2.b))
    val selectedItemState: MutableState<n_2?> = c_2.u(null)
    val selectedIndexState: MutableState<Int?> = c_2.u(null)
    val scrollJobState: MutableState<q1_2?> = c_2.u(null)

    /**
     * Null when no index is stored, or when no item in lazyGridState.i().d() carries that index.
     */
    val selectedItem: n_2?
        get() = this.selectedIndexState.value?.let { index ->
            lazyGridState.i().d().firstOrNull { item -> item.index == index }
        }

    val offset: k_2
        get() = offsetState.value

    fun computeTargetOffset(): k_2? {
        val targetItem = selectedItem ?: return null
        // Without a stored start item the start offset counts as zero
        return (this.selectedItemState.value?.c() ?: k_2(k_2.b)) + offset - targetItem.c()
    }

    /**
     * Every state goes back to its initial value, but the stored scroll job stays in
     * scrollJobState after getting b(null).
     */
    fun reset() {
        offsetState.value = k_2(k_2.b)
        selectedIndexState.value = null
        selectedItemState.value = null
        scrollJobState.value?.b(null)
    }
}
