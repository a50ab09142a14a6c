/*
 * Wraps the home screen content in PaddedContent, applying the caller's modifier there and
 * forwarding every other argument to HomeContent unchanged.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.common.PaddedContent
import app.model.Appointment2
import app.model4.ClinicalReportMenu
import app.model4.Speciality as Speciality2
import app.persistent.PersistentList
import state.LoadState

@Composable
fun HomeContentHost(
    modifier: Modifier,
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
    // The modifier reaches only PaddedContent; HomeContent sizes its own Column with fillMaxSize.
    PaddedContent(modifier) {
        // Arguments are passed by position, so their order must match HomeContent's declaration
        // exactly. Four are LazyListState, seven are () -> Unit callbacks and two share the
        // Appointment2 State type, so a swap among them would still compile while wiring the
        // screen wrongly.
        HomeContent(
            scrollState, onFavouriteClick, searchState, onSearchChange,
            onDateSelected, dateState, viewModel, bannerState,
            onBannerClick, onItemSelected, listState,
            onListAction, doctorsState, onDoctorClick, onBookClick,
            onViewAllClick, specialtiesState, appointmentsState, recordsState
        )
    }
}
