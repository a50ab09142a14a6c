/*
 * Lays out the in-person booking screen as one full-height column: a header whose tap calls
 * onRefresh, a date prompt with a date strip fed from dateFilter, a clickable notice row, an
 * available-doctors title with a filter icon, and then either a centred spinner or the paged
 * doctor list. It keeps no state of its own. It reads formState, notice and dateFilter, and the
 * caller owns every state and scope passed in. Taps on doctors and favourites go straight to the
 * view model.
 */
package app.appointment.inperson

import androidx.compose.material.ModalBottomSheetState
import app.model.Physician
import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import bottomsheet.state.BottomSheetState
import app.doctor.ui.DateStrip
import doctor.state.AvailableDoctorsUIState
import app.persistent.PersistentList
import state.LoadState
import app.ui.theme.AppTheme.LocalExtendedColors
import app.widgets.preview.OnlineAvailableDoctorsSection
import id.c9_2
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun InPersonDoctorsContent(
    formState: State<AvailableDoctorsUIState>,
    listState: LazyListState,
    service: ModalBottomSheetState,
    uiState: MutableState<BottomSheetState?>,
    scope: CoroutineScope,
    viewModel: AppointmentBookingViewModel,
    notice: MutableState<String?>,
    dateFilter: State<LoadState<PersistentList<ZonedDateTime>>>,
    doctors: LazyPagingItems<Physician>,
    onRefresh: () -> Unit
) {
    // fillMaxSize gives the column a bounded height, which the doctor list's weight(1f) below
    // needs in order to take whatever space the fixed rows leave.
    Column(modifier = Modifier.fillMaxSize()) {
        HeaderRow(onTap = onRefresh)
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.vcp_when_would_you_like_to_book_the_appointment),
            style = c9_2.b.current.c
        )
        Spacer(Modifier.height(20.dp))
        // Reading dateFilter.value here makes this composable recompose whenever the date list's
        // load state changes. A picked date goes to a SelectedDateHandler built on viewModel.
        DateStrip(
            filterState = dateFilter.value,
            onDateSelected = SelectedDateHandler(viewModel)
        )
        Spacer(Modifier.height(40.dp))

        Row(
            modifier = Modifier.clickable(onClick = NoticeClickHandler(service, uiState, scope)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null notice shows as empty text. The row is still laid out and stays clickable.
            Text(
                text = notice.value ?: "",
                style = c9_2.b.current.c
            )
            // The weighted spacer takes the leftover width, so the arrow sits at the row's end
            // whatever the notice length.
            Spacer(Modifier.weight(1f))

            Icon(
                painter = painterResource(R.drawable.vcp_ic_right_arrow),
                contentDescription = stringResource(R.string.vcp_right_arrow),
                tint = LocalExtendedColors.current.iconTint
            )
        }

        Spacer(Modifier.height(24.dp))
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.vcp_available_doctors),
                style = c9_2.b.current.c
            )
            Icon(
                painter = painterResource(R.drawable.vcp_ic_filter),
                contentDescription = "filter icon",
                modifier = Modifier
                    .size(18.dp)
                    .clickable {
                        // uiState is set before the launch, so FilterDoctorBottomSheet is already
                        // the chosen sheet when service.d() runs. The launch is needed because a
                        // click callback cannot call suspend functions.
                        uiState.value = BottomSheetState.FilterDoctorBottomSheet
                        scope.launch {
                            service.d()
                        }
                    },
                tint = LocalExtendedColors.current.iconTint
            )
        }

        Spacer(Modifier.height(24.dp))
        // While isLoading is true, the spinner replaces the list completely, even if paged doctors
        // are already loaded.
        if (formState.value.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // weight(1f) limits the list to the column's remaining height so it scrolls inside it.
            // Each callback passes the tapped item to selectDoctor or likeUnLikePhysician.
            OnlineAvailableDoctorsSection(
                modifier = Modifier.weight(1f),
                data = doctors,
                listState = listState,
                onDoctorSelected = {
                    viewModel.selectDoctor(it)
                },
                onFavoriteClick = {
                    viewModel.likeUnLikePhysician(it)
                }
            )
        }

        Spacer(Modifier.height(2.dp))
    }
}
