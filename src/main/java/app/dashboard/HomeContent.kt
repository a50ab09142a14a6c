/*
 * Builds the scrollable home screen: a header with two title texts and a clickable favourite
 * image, followed by four stacked sections. HomeContent reads each State argument and passes the
 * current LoadState to the matching section. List states and callbacks are forwarded unchanged.
 * Three sections also receive handler objects built from the view model.
 */
package app.dashboard

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Appointment2
import app.model4.ClinicalReportMenu
import app.model4.Speciality as Speciality2
import app.persistent.PersistentList
import state.LoadState

/**
 * The whole screen lives in one Column that scrolls with the caller's scrollState, so the scroll
 * position lasts as long as the caller keeps that object. Reading the four State values during
 * composition subscribes this composable to them, so any change in one load recomposes the entire
 * screen.
 */
@Composable
fun HomeContent(
    scrollState: ScrollState,
    onFavouriteClick: () -> Unit,
    searchState: LazyListState,
    onSearchChange: () -> Unit,
    onDateSelected: (Long, String) -> Unit,
    dateState: LazyListState,
    viewModel: HomeScreenViewModel,
    bannerState: LazyListState,
    onBannerClick: () -> Unit,
    onItemSelected: (Appointment2) -> Unit,
    listState: LazyListState,
    onListAction: () -> Unit,
    doctorsState: State<LoadState<PersistentList<Speciality2>>>,
    onDoctorClick: () -> Unit,
    onBookClick: () -> Unit,
    onViewAllClick: () -> Unit,
    specialtiesState: State<LoadState<PersistentList<ClinicalReportMenu>>>,
    appointmentsState: State<LoadState<PersistentList<Appointment2>>>,
    recordsState: State<LoadState<PersistentList<Appointment2>>>
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Spacer(modifier = Modifier.height(20.dp))
        // Header: title texts on the left, favourite icon on the right
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives this text column all the width left after the image is measured,
            // which pushes the image to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(R.string.experience_the_future_of_healthcare),
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    text = stringResource(R.string.vcp_book_online_appointment),
                    modifier = Modifier,
                    style = MaterialTheme.typography.headlineLarge
                )
                // With the 4 and 6 dp gaps above, this adds 34 dp of spacing around the texts. The
                // Row is as tall as the taller of this column and the image.
                Spacer(modifier = Modifier.height(24.dp))
            }
            // The string is the image's content description for accessibility services. The click
            // itself is only passed on to the caller.
            Image(
                painterResource(R.drawable.vcp_ic_filled_favourite),
                "Favourite Doctor Icon",
                modifier = Modifier.clickable {
                    onFavouriteClick()
                }
            )
        }

        // UiEventHandler, PhysicianLikeHandler and PhysicianLikeHandlerAlt are created anew on
        // every recomposition, since nothing remembers them. onItemSelected is shared by the
        // upcoming and history sections, so a selection in either list reaches the same callback.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Only the current LoadState value is passed, not the State itself, so the section
            // gets a new value each time this composable recomposes.
            SpecializationSection(searchState, onSearchChange, onDateSelected, doctorsState.value)

            // Clinical Report Section
            ClinicalReportSection(
                dateState,
                onClinicReportClick = UiEventHandler(viewModel, onDoctorClick, onBookClick, onViewAllClick),
                clinicalReportMenuItems = specialtiesState.value
            )

            // Upcoming Appointments Section
            UpcomingAppointmentsSection(
                bannerState,
                onBannerClick,
                appointmentsState.value,
                onItemSelected,
                PhysicianLikeHandler(viewModel)
            )

            // Appointment History Section
            AppointmentHistorySection(
                listState,
                recordsState.value,
                onListAction,
                onItemSelected,
                PhysicianLikeHandlerAlt(viewModel)
            )
        }
    }
}
