package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import bottomsheet.state.BottomSheetState
import doctor.state.AvailableDoctorsUIState
import id.CheckInFlow
import kotlinx.coroutines.CoroutineScope

/**
 * The booking screen's body under its sheet: on the first tab the available doctors of the
 * speciality ([AnimatedBookingContent]), with their dates; a doctor's slots open in the sheet.
 */
@Composable
fun AppointmentBookingContent(
    selectedTab: Int,
    scrollState: ScrollState,
    timeScrollState: ScrollState,
    viewModel: AppointmentBookingViewModel,
    specialty: String?,
    formState: State<AvailableDoctorsUIState>,
    coroutineScope: CoroutineScope,
    bookingState: MutableState<BottomSheetState?>,
    sheetState: CheckInFlow,
    onNavigateBack: () -> Unit,
    doctorId: Long?,
) {
    AnimatedVisibility(visible = selectedTab == 0) {
        AnimatedBookingContent(
            doctorId, specialty.orEmpty(), viewModel, scrollState, timeScrollState,
            formState, coroutineScope, bookingState, sheetState,
        )(this)
    }
}
