/*
 * Holds the screen's inputs and, when invoked, passes them unchanged to SickLeavesContent. Along
 * the way it renames form to sickLeaveState, onPrimary and onSecondary to the primary and
 * secondary actions, and enabled to enable.
 */
package sickleave

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import collections.ItemList
import form.SickLeaveForm
import app.model5.SickLeave
import state.LoadState

internal class SickLeaveScreenContent(
    private val onBack: () -> Unit,
    private val form: SickLeaveForm,
    private val listState: LazyListState,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onItemClick: (SickLeave) -> Unit,
    private val sickLeaves: LoadState<ItemList<SickLeave>>,
    private val enabled: Boolean,
) {
    /**
     * Uses only values captured at construction, so showing a changed form or list needs a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        SickLeavesContent(
            onBack = onBack,
            sickLeaveState = form,
            listState = listState,
            onPrimaryAction = onPrimary,
            onSecondaryAction = onSecondary,
            onItemClick = onItemClick,
            sickLeaves = sickLeaves,
            enable = enabled,
        )
    }
}
