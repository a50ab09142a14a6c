/*
 * Renders one row of a lazy list of clinical menu entries as a DoctorProfile. It uses the Compose
 * changed-flag bits to decide whether the row can be skipped on recomposition.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.doctor.ui.DoctorProfile
import app.model4.ClinicalReportMenu
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

internal class ItemsListContent(
    private val items : LoadState<ImmutableList<ClinicalReportMenu>>,
    private val onItemClick : (ClinicalReportMenu) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var img = changed
        // Bits 112 hold the index's change state. When none are set, the composer is asked and
        // adds 32 if the index changed or 16 if not, so changed = 0 with the same index gives img
        // = 16.
        if (changed and 112 == 0) {
            img = img or if (composer.changed(index)) 32 else 16
        }
        // Skip the item when its index is unchanged and the composer allows skipping
        if ((img and 721) != 144 || !composer.skipping) {
            // The title and icon come from the entry at index, and the click action gets the same
            // index and state, so it resolves the same entry.
            DoctorProfile(
                name = (items as LoadState.Success).data[index].title,
                img = (items as LoadState.Success).data[index].icon,
                onChat = ItemClickAction(index, items, onItemClick),
                padd = 60,
                composer = composer,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
