/*
 * Shows a paged history of appointments under a back button and a title, and passes item clicks,
 * like toggles and first-load errors back to the caller or the view model.
 * AppointmentHistoryScreen collects the view model's paging flow and message state, then hands
 * them to AppointmentHistoryContent, which lays out the header and passes the items to
 * AppointmentList. A failed first load reaches the view model through setStatusMessage(message,
 * true). When the collected state reports isShowError, a dialog covers the screen.
 */
package app.history

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.BackButton
import app.common.PaddedContent
import app.dialog.MessageDialog
import app.model.Appointment
import app.model.Physician
import app.ui.theme.AppTheme
import id.AppTypographyLocal
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun AppointmentHistoryScreen(
    model: AppointmentHistoryViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onItemClick: (Appointment) -> Unit = {}
) {
    // One LazyPagingItems instance is passed down, so every level reads the same items and load
    // state.
    val appointmentWithPaging = model.appointmentsPages.collectAsLazyPagingItems()
    // collectAsState turns the message flow into Compose state, so the dialog below appears or
    // disappears as it changes.
    val uiState by model.messageState.asStateFlow().collectAsState()

    PaddedContent {
        AppointmentHistoryContent(
            onBack = onBack,
            onItemClick = { onItemClick(it) },
            onLike = model::likeUnLikePhysician,
            appointmentWithPaging = appointmentWithPaging,
            onError = {
                model.setStatusMessage(it, true)
            }
        )

        // cancelable = false leaves the two actions as the only way out, and both go back first
        // and then reset the message with an empty text and false.
        if (uiState.isShowError) {
            MessageDialog(
                message = uiState.errorMessage,
                cancelable = false,
                onPrimary = {
                    onBack.invoke()
                    model.setStatusMessage("", false)
                },
                onTertiary = {
                    onBack.invoke()
                    model.setStatusMessage("", false)
                }
            )
        }
    }
}

@Composable
fun AppointmentList(
    appointmentWithPaging: LazyPagingItems<Appointment>,
    onItemClick: (Appointment) -> Unit = {},
    onLikeClick: (Physician, Appointment) -> Unit = { _,_ -> },
    onError: (String) -> Unit = {},
) {

    val listState = rememberLazyListState()

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        val listCount = appointmentWithPaging.itemCount

        // The builder gets the whole paging list and the index rather than the item itself, and it
        // is applied in this item scope.
        items(count = listCount) { physicianIndex ->
            PhysicianItemsBuilder(
                appointmentWithPaging,
                onItemClick = onItemClick,
                onLikeClick = onLikeClick,
            )(this, physicianIndex)
        }

        val loadState = appointmentWithPaging.loadState
        // Only the first matching branch runs, so refresh takes priority. For example, a refresh
        // Error while append is Loading shows the footer and reports nothing this pass.
        if (loadState.refresh is LoadState.Loading) {
            item{ with(LoadingIndicatorItem) { invoke() } }
        } else if (loadState.append is LoadState.Loading) {
            item{ with(LoadingIndicatorFooter) { invoke() } }
        } else if (loadState.refresh is LoadState.Error) {
            // A failed first load is reported to the caller instead of being shown in the list
            val e = loadState.refresh as LoadState.Error
            // An error with no localized message is reported as an empty string.
            onError.invoke(e.error.localizedMessage ?: "")
        } else if (loadState.append is LoadState.Error) {
            val e = loadState.append as LoadState.Error
            // A failed later page shows as a last row below the items already loaded, and onError
            // is not called.
            item {
                ErrorMessageItem(
                    error = e.error
                )
            }
        }
    }
}

@Composable
fun AppointmentHistoryContent(
    onBack: () -> Unit = {},
    onItemClick: (Appointment) -> Unit = {},
    onLike: (Physician, Appointment) -> Unit = { _,_ -> },
    appointmentWithPaging: LazyPagingItems<Appointment>,
    onError: (String) -> Unit = {},
) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The h5_700 style is kept, but its colour and size are replaced, with the size fixed at
        // 20.sp.
        val typography = AppTypographyLocal.current.h5_700

        BackButton(onClick = onBack)

        Text(
            text = stringResource(R.string.vcp_appointment_history),
            style = typography.copy(
                color = AppTheme.LocalExtendedColors.current.textColor,
                fontSize = 20.sp
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        AppointmentList(
            appointmentWithPaging = appointmentWithPaging,
            onItemClick = onItemClick,
            onLikeClick = onLike,
            onError = onError
        )
    }
}
