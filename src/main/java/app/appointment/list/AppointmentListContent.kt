/*
 * Adds no UI of its own: it forwards the paging items and the click handlers to
 * SpecializationContent. Each callback defaults to a shared do-nothing object, so callers pass
 * only the handlers they need.
 */
package app.appointment.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems as FlowState
import app.model4.Speciality as Speciality2

@Composable
fun AppointmentListContent(modifier: Modifier = Modifier, onBottomSheetClick: () -> Unit = EmptyAction, onAppointmentClick : (Speciality2) -> Unit = IgnoreResultAction, appointmentList: FlowState<Speciality2>, onAppointmentJoinClick : () -> Unit = EmptyCallback) {
    // Named, as SpecializationContent takes the click before the list.
    SpecializationContent(modifier, onBottomSheetClick, state = appointmentList, onSpeciality = onAppointmentClick)
}
