/*
 * Renders one lazy-list row as a clickable doctor card with AppointmentItemDetails as its details
 * section; unlike AppointmentItemsContent, its call action forwards this row's appointment to
 * onDetailsClick.
 */
package app.dashboard

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.doctor.ui.DoctorCardLayout
import app.model.Appointment2
import app.model.Physician
import app.persistent.PersistentList
import state.LoadState

@Composable
internal fun LazyItemScope.AppointmentListItems(
    index: Int,
    appointments: LoadState<PersistentList<Appointment2>>,
    onItemClick: (Physician) -> Unit,
    layoutInfo: MutableIntState,
    onDetailsClick: (Appointment2) -> Unit,
) {
    // Assumes a Success state and an index below data.size; otherwise the cast or the lookup
    // throws.
    val appointment = (appointments as LoadState.Success<PersistentList<Appointment2>>).data[index]
    // Width is the shared value minus 30 dp, so 400 becomes 370 dp; card clicks go to onItemClick.
    DoctorCardLayout(
        modifier = Modifier.width((layoutInfo.intValue - 30).dp),
        physician = appointment.physician,
        isClickable = true,
        onClick = onItemClick,
        detailsContent = { AppointmentItemDetails(appointment) },
        onCall = AppointmentClickAction(onDetailsClick, appointment),
    )
}
