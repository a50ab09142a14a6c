/*
 * Click handler for one clinical menu row: on invoke it reads the entry at the stored index and
 * passes it to onItemClick.
 */
package app.dashboard

import app.model4.ClinicalReportMenu
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

internal class ItemClickAction(
    private val index : Int,
    private val items : LoadState<ImmutableList<ClinicalReportMenu>>,
    private val onItemClick : (ClinicalReportMenu) -> Unit
): () -> Unit{
    override fun invoke() {
        // Requires items to be a Success holding more than index entries when clicked, or the cast
        // or get throws.
        onItemClick((items as LoadState.Success).data.get(index))
    }
}
