/*
 * Draws the leading "All" chip of the filter row, shown as selected while expanded is true.
 * Clicking it toggles expanded and reports -1 when expanded turns on.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import ae.torvevik.pura.R
import app.prescription2.FilterChip
import hs.StringResources

/** Stable content lambda for the "All" chip shown first in the row. */
internal class AllItemContent(
    val expanded: MutableState<Boolean>,
    val onItemSelected: (Int) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The click action is remembered with only onItemSelected as its key, so it keeps the
        // expanded state it was first built with.
        FilterChip(
            text = StringResources.stringResource(R.string.zennomex_all),
            onClick = remember(onItemSelected) { DropdownToggleAction(expanded, onItemSelected) },
            selected = expanded.value
        )
    }
}
