/*
 * Renders an appointment-booking section with a heading, a date strip driven by the view model's
 * selected filter, and a paged list of physicians. On entering composition it passes the
 * preselected physician to the view model and starts paging. It then collects the paging flow, the
 * filter and the UI state, and feeds the selected date index to the strip. PhysicianPagingList
 * draws each loaded physician as a card and adds one footer for loading or error. Taps, date picks
 * and card selections go to callbacks from the caller or the view model.
 */
package app.widgets.preview

import app.model.Physician
import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.doctor.ui.DateStrip
import id.AppTypographyLocal
import app.doctor.ui.DoctorCardLayout
import app.doctor.ui.DoctorSection
import kotlinx.coroutines.flow.asStateFlow
import java.time.ZonedDateTime

/**
 * A null physicianId or physicianName falls back to the same defaults as the parameters before it
 * reaches the view model.
 */
@Composable
fun OnlineAvailableDoctorsSection(
    physicianId: Long? = 0,
    physicianName: String? = "",
    viewModel: AppointmentBookingViewModel = hiltViewModel(),
    listState: LazyListState = rememberLazyListState(),
    dateScrollState: LazyListState = rememberLazyListState(),
    onPhysicianSelected: (Physician) -> Unit = {},
    onDateSelected: (date: ZonedDateTime, index: Int) -> Unit = { _, _ -> },
    onBookingAction: () -> Unit = {},
    onRetry: () -> Unit = {},
) {

    // Keyed on Unit, so this runs once per entry into composition; later changes to physicianId or
    // physicianName during recomposition are not sent again.
    LaunchedEffect(key1 = Unit) {
        viewModel.selectPhysician(physicianId = physicianId ?: 0, name = physicianName ?: "")
    }
    // Also keyed on Unit, so paging is requested once per entry into composition, separately from
    // the physician selection above.
    LaunchedEffect(key1 = Unit) {
        viewModel.getPhysicianPaging()
    }

    // Paging items load further pages as the list reads indexes near the end of what is loaded.
    val availablePhysicians = viewModel.pagingPhysicians.collectAsLazyPagingItems()
    val selectedFilter by viewModel.selectedFilter.asStateFlow().collectAsState()



    val availableDoctorsUiState by viewModel.state.collectAsState()
    // The UI state's selectedDateIndex decides which date the strip marks as selected.
    val dateCount = availableDoctorsUiState.selectedDateIndex

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.vcp_when_would_you_like_to_book_the_appointment),
            style = AppTypographyLocal.current.semibold2LargeSchabo,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Date taps go straight to the caller's onDateSelected with the date and its index; this
        // section does not write the index back itself.
        DateStrip.show(
            state = selectedFilter,
            onSelect = onDateSelected,
            scrollState = dateScrollState,
            selectedIndex = dateCount,
        )

        Spacer(modifier = Modifier.height(40.dp))
        Row {
            Text(
                text = stringResource(R.string.vcp_available_doctors),
                style = AppTypographyLocal.current.semibold2LargeSchabo,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        // weight(1f) gives the list the height left after the headings and spacers, so it scrolls
        // inside the column. Long clicks toggle the like state through the view model.
        PhysicianPagingList(
            modifier = Modifier.weight(1f),
            physicianWithPaging = availablePhysicians,
            listState = listState,
            onItemClick = { onPhysicianSelected(it) },
            onItemLongClick = viewModel::likeUnLikePhysician,
        )
    }

}

@Composable
fun PhysicianPagingList(
    modifier: Modifier = Modifier,
    physicianWithPaging: LazyPagingItems<Physician>,
    listState: LazyListState = rememberLazyListState(),
    onItemClick: (Physician) -> Unit = {},
    onItemLongClick: (Physician) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // Reading physicianWithPaging[index] is what tells paging an item was accessed; a null
        // placeholder renders nothing.
        items(physicianWithPaging.itemCount) { index ->
            val physician = physicianWithPaging[index]
            physician?.let {
                // The long-click callback is passed as the card's onDoctorSelected, while a plain
                // click goes to onItemClick.
                DoctorCardLayout(
                    physician = it,
                    onClick = { onItemClick(it) },
                    header = { DoctorSection(physician = it) },
                    onDoctorSelected = onItemLongClick,
                )
            }
        }
        // Only one footer item is shown: loading takes precedence over errors, refresh over append
        when {
            physicianWithPaging.loadState.refresh is LoadState.Loading -> {
                // During a refresh the spinner appears after any items still listed.
                item { CircularProgressIndicator() }
            }
            physicianWithPaging.loadState.append is LoadState.Loading -> {
                item { CircularProgressIndicator() }
            }
            // If the throwable has no localized message, the footer shows blank text.
            physicianWithPaging.loadState.refresh is LoadState.Error -> {
                val error = physicianWithPaging.loadState.refresh as LoadState.Error
                item { Text(text = error.error.localizedMessage ?: "") }
            }
            physicianWithPaging.loadState.append is LoadState.Error -> {
                val error = physicianWithPaging.loadState.append as LoadState.Error
                item { Text(text = error.error.localizedMessage ?: "") }
            }
        }
    }
}
