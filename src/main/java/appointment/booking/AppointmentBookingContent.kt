package appointment.booking

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.state.BottomSheetState
import doctor.state.AvailableDoctorsUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The booking screen's body under its sheet: on the first tab the available doctors of the
 * speciality ([AnimatedBookingContent]), with their dates; a doctor's slots open in the sheet.
 * "In person" opens the facilities in the sheet instead (the screen's onFacilitySelected takes
 * the one picked).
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
    sheetState: ModalBottomSheetState,
    onNavigateBack: () -> Unit,
    doctorId: Long?,
) {
    Column {
        Text(
            stringResource(R.string.vcp_in_person),
            modifier = Modifier.clickable {
                bookingState.value = BottomSheetState.FacilitiesBottomSheet
                coroutineScope.launch { sheetState.show() }
            },
        )
        AnimatedVisibility(visible = selectedTab == 0) {
            AnimatedBookingContent(
                doctorId, specialty.orEmpty(), viewModel, scrollState, timeScrollState,
                formState, coroutineScope, bookingState, sheetState,
            )(this)
        }
    }
}
