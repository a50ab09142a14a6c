/*
 * Renders the upcoming-appointments screen. Paged appointments and an alert state are collected
 * from the view model and passed into a stateless list layout, and an error dialog is drawn over
 * it while the alert state asks for one. Like and search callbacks go back to the view model.
 */
package upcoming.appointment.ui

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.common.BackButton
import app.common.PaddedContent
import app.dialog.MessageDialog
import app.history.AppointmentList
import app.model.Appointment2
import app.model.Physician
import kotlinx.coroutines.flow.asStateFlow

@Composable
fun UpcomingAppointmentScreen(
    model: UpcomingAppointmentViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onItemClick: (Appointment2) -> Unit = {}
) {
    // Turns the view model's paging flow into items that the list reads and recomposes on.
    val appointments = model.appointments.collectAsLazyPagingItems()
    // asStateFlow works on a MutableStateFlow, and collectAsState makes the screen recompose
    // whenever the alert changes.
    val alertState by model.alertState.asStateFlow().collectAsState()
    PaddedContent {
        AppointmentListContent(
            onBack = onBack,
            onItemClick = onItemClick,
            onLike = model::likeUnLikePhysician,
            appointments = appointments,
            onSearch = { model.updateMessage(it, true) }
        )

        // Both buttons navigate back first and then reset the alert, so either choice leaves the
        // screen.
        if (alertState.isShowError) {
            MessageDialog(
                alertState.errorMessage,
                cancelable = false,
                onPrimary = {
                    onBack()
                    model.updateMessage("", false)
                },
                onTertiary = {
                    onBack()
                    model.updateMessage("", false)
                })
        }
    }
}

/**
 * Stateless layout: every callback defaults to a shared no-op, so callers need to pass only
 * appointments.
 */
@Composable
fun AppointmentListContent(
    onBack: () -> Unit = NoOpAction,
    onItemClick: (Appointment2) -> Unit = NoOpItemAction,
    onLike: (Physician, Appointment2) -> Unit = NoOpPairAction,
    appointments: LazyPagingItems<Appointment2>,
    onSearch: (String) -> Unit = NoOpQueryAction,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackButton(onClick = onBack)
        Text(
            stringResource(R.string.vcp_upcoming_appointments),
            style = MaterialTheme.typography.headlineLarge,
        )
        Spacer(Modifier.height(16.dp))
        // Arguments are positional, so their order must match AppointmentList's parameters: items,
        // click, like, search.
        AppointmentList(appointments,onItemClick,onLike, onSearch)
    }
}
