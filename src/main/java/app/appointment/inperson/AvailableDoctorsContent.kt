/*
 * Lays out the in-person booking body top to bottom in one full-size column: the back button, the
 * facility name, the date strip, then either a spinner or the paged doctor list. The date strip
 * reports a pick through onDateSelected with the date and its index, and the highlighted day comes
 * back in as uiState.selectedDateIndex. A doctor tap is the one place this composable writes state
 * itself: it copies the physician's id, names and image into the view model's state, then starts
 * getSlots in the view model's scope. A long press goes to likeUnLikePhysician.
 */
package app.appointment.inperson

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.common.BackButton
import app.doctor.ui.DateStrip
import app.model.Physician
import app.persistent.PersistentList
import app.widgets.preview.PhysicianPagingList
import appointment.booking.getSlots
import doctor.state.AvailableDoctorsUIState
import id.AppTypographyLocal
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState

/**
 * The in-person doctors screen's body: the selected facility (tapping it changes the facility),
 * the days to book on and the facility's doctors; a tapped doctor's slots are asked for, and the
 * screen opens them in its sheet once they come.
 */
@Composable
fun AvailableDoctorsContent(
    onBack: () -> Unit,
    selectedDate: LoadState<PersistentList<ZonedDateTime>>,
    viewModel: AppointmentBookingViewModel,
    doctors: LazyPagingItems<Physician>,
    @Suppress("UNUSED_PARAMETER") scrollState: ScrollState,
    facilityName: String?,
    uiState: AvailableDoctorsUIState,
    onChangeFacility: () -> Unit,
    onDateSelected: (ZonedDateTime, Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") onShowSlots: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackButton(onClick = onBack)
        Text(stringResource(R.string.vcp_selected_facility), style = AppTypographyLocal.current.semibold2LargeSchabo)
        Spacer(Modifier.height(8.dp))
        // A null name shows as empty text, which is still clickable, so the facility can be
        // changed before one is known.
        Text(facilityName.orEmpty(), modifier = Modifier.clickable(onClick = onChangeFacility))
        Spacer(Modifier.height(20.dp))
        Text(
            stringResource(R.string.vcp_when_would_you_like_to_book_the_appointment),
            style = AppTypographyLocal.current.semibold2LargeSchabo,
        )
        Spacer(Modifier.height(20.dp))
        DateStrip.show(state = selectedDate, onSelect = onDateSelected, selectedIndex = uiState.selectedDateIndex)
        Spacer(Modifier.height(40.dp))
        Text(stringResource(R.string.vcp_available_doctors), style = AppTypographyLocal.current.semibold2LargeSchabo)
        Spacer(Modifier.height(24.dp))
        // While loading, the spinner takes the list's place entirely, so no doctor can be tapped
        // then.
        if (uiState.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // weight(1f) gives the list the height left under the headings, so it scrolls inside
            // the column.
            PhysicianPagingList(
                modifier = Modifier.weight(1f),
                physicianWithPaging = doctors,
                onItemClick = { physician ->
                    viewModel.state.update {
                        // The update completes before the launch, so the chosen physician is
                        // already in state when getSlots starts.
                        it.copy(
                            physicianId = physician.physicianId,
                            physician = physician,
                            physicianName = physician.physicianName,
                            physicianDisplayName = physician.physicianDisplayName,
                            physicianImage = physician.profileImage,
                        )
                    }
                    // The slots come back through the screen's slot search collector, which opens them.
                    viewModel.viewModelScope.launch { getSlots(viewModel) }
                },
                onItemLongClick = viewModel::likeUnLikePhysician,
            )
        }
    }
}
