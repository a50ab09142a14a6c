/*
 * Fills a lazy row with appointment entries: one AppointmentListItems-backed item per appointment,
 * or a single EmptyAppointmentText item when the list is empty.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.model.Appointment2
import app.model.Physician
import kotlinx.collections.immutable.ImmutableList
import state.LoadState

internal class SpecialityRowBuilder(
    private val items: LoadState<ImmutableList<Appointment2>>,
    private val resources: MutableIntState,
    private val onSelect: (Physician) -> Unit,
    private val onAction: (Appointment2) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // Callers must pass a Success state, or this cast fails.
        val success = items as LoadState.Success<ImmutableList<Appointment2>>
        if (success.data.isNotEmpty()) {
            // The count equals the list size and the key is null, so items are identified by
            // position. yc.f0_2.u fills the content-type slot.
            lazyRow.items(
                success.data.size,
                null,
                yc.f0_2.u,
                AppointmentListItems(items, resources, onSelect, onAction)
            )
        } else {
            // The same resources state is handed to both the list items and the empty text.
            lazyRow.item(null, null, EmptyAppointmentText(resources));
        }
    }
}
