/*
 * Adds appointment rows to a lazy list: a single empty-state message when there are no
 * appointments, otherwise one AppointmentItemsContent item per appointment, all sized from the
 * shared layoutInfo width.
 */
package app.dashboard

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import app.model.Appointment2
import app.model.Physician
import app.persistent.PersistentList
import state.LoadState
import yc.DefaultContentType

internal fun LazyListScope.AppointmentListContent(
    appointments: LoadState<PersistentList<Appointment2>>,
    layoutInfo: MutableIntState,
    onItemClick: (Physician) -> Unit,
) {
    // Only a Success state is accepted here; any other state throws ClassCastException.
    val data = (appointments as LoadState.Success<PersistentList<Appointment2>>).data
    if (data.isEmpty()) {
        item {
            EmptyAppointmentText(layoutInfo = layoutInfo)
        }
    } else {
        // Each item receives only its index and reads its appointment back from the same state.
        items(
            count = data.size,
            contentType = DefaultContentType,
        ) { index ->
            AppointmentItemsContent(index, appointments, onItemClick, layoutInfo)
        }
    }
}
