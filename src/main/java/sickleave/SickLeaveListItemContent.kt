/*
 * Renders the row at a given index as a SickLeaveItem. A click copies the form into that item and
 * reports it through onUpdate.
 */
package sickleave

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import form.SickLeaveForm
import app.model5.SickLeave

internal class SickLeaveListItemContent(
    private val items: List<SickLeave>,
    private val form: SickLeaveForm,
    private val onUpdate: (SickLeave) -> Unit,
) {
    /**
     * The scope parameter is unused; index must lie within items, or the lookup throws.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        SickLeaveItem(
            sickLeave = item,
            onItemClick = SickLeaveFormUpdater(item, form, onUpdate),
        )
    }
}
