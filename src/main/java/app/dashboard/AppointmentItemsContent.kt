/*
 * Renders one lazy-list row as a clickable doctor card whose footer is AppointmentItemContent;
 * AppointmentListContent calls it once per index, and the card's call action is NoOpAction.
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
internal fun LazyItemScope.AppointmentItemsContent(
    index: Int,
    appointments: LoadState<PersistentList<Appointment2>>,
    onItemClick: (Physician) -> Unit,
    layoutInfo: MutableIntState,
) {
    // Requires a Success state and an index below data.size; any other state throws
    // ClassCastException, and a bad index fails the lookup.
    val appointment = (appointments as LoadState.Success<PersistentList<Appointment2>>).data[index]
    // Card width is the shared width minus 30, read as dp: 360 gives 330 dp.
    DoctorCardLayout(
        modifier = Modifier.width((layoutInfo.intValue - 30).dp),
        physician = appointment.physician,
        isClickable = true,
        footerContent = { AppointmentItemContent(appointment) },
        onClick = onItemClick,
        onCall = NoOpAction,
    )
}
