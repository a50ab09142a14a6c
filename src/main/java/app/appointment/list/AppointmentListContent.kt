package app.appointment.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model4.Speciality2
import state.FlowState

@Composable
fun AppointmentListContent(modifier: Modifier = Modifier, onBottomSheetClick: () -> Unit = EmptyAction, onAppointmentClick : (Speciality2) -> Unit = IgnoreResultAction, appointmentList: FlowState<Speciality2?>, onAppointmentJoinClick : () -> Unit = EmptyCallback) {
    // Arguments are positional: appointmentList comes before onAppointmentClick here, unlike this
    // function's own parameter order.
    SpecializationContent(modifier, onBottomSheetClick, appointmentList, onAppointmentClick)
}
