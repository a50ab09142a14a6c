package app.velmemex.ui

import pd.MutableState

private class ClearSelectionAction(
    private val state: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // Null equals no item id, so after this no row counts as selected.
        state.value = null
    }
}
