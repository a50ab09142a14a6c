/*
 * Runs the appointment check-in flow. AppointmentCheckInScreen connects a check-in view model and
 * a review view model to dialogs, a modal review sheet and the check-in content. It first writes
 * the appointment id into both view models, then collects their state flows with lifecycle
 * awareness and starts two effects after the first composition. A remembered sheet type and a
 * sheet state are shared by the action objects handed to the sheet host. CheckInStatusContent
 * turns one load state of a confirmed appointment into a spinner, an error dialog or the
 * confirmation layout.
 */
package appointment.checkin

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointement_review.FenvoMexViewModel
import ae.torvevik.vcp.ui.screen.checkin.AppointmentCheckInViewModel
import androidx.activity.compose.BackHandler
import androidx.activity.n
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import viewmodel.VideoCallFragment.EndCallListener as AppointmentType
import confirmation.AppointmentConfirmationContent
import app.common.ScreenContainer
import dialog.ErrorDialog
import dialog.InfoDialog
import dialog.LoadingDialog
import app.model.Appointment2 as ConfirmEntityUi
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.LoadState as Resource
import app.fenvomex.FenvoMexEvent as ReviewSheetType
import app.review.ModalSheet as ReviewSheetHost

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppointmentCheckInScreen(
    modifier: Modifier = Modifier,
    appointmentId: Long,
    viewModel: AppointmentCheckInViewModel,
    viewModelReview: FenvoMexViewModel,
    onBack: () -> Unit = {},
    onTacType: (Long) -> Unit = {},
    onItemSelected: (ConfirmEntityUi, AppointmentType) -> Unit = { _, _ -> },
    onConsentChanged: (String) -> Unit = {}
) {
    BackHandler { onBack() }
    val scope = rememberCoroutineScope()
    // This runs on every recomposition and writes the same id each time. Because composition comes
    // before effects, the id is already set when the effects below start.
    viewModel.checkInState.update { it.copy(appointmentId = appointmentId) }
    viewModelReview.setAppointmentId(appointmentId)
    val checkInResult = viewModel.selectedItem.asStateFlow().collectAsStateWithLifecycle()
    val checkInUiState = viewModel.checkInState.collectAsStateWithLifecycle()
    val reviewUiState = viewModelReview.uiState.collectAsStateWithLifecycle()
    // The sheet can only be closed from code, never by the user
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { false })
    // Starts as null. It is handed by reference to the action objects so that they can change
    // which sheet the host shows.
    val sheetType = remember { mutableStateOf<ReviewSheetType?>(null) }
    ScreenContainer(modifier = modifier) {
        val sheetActions = TeleconsultCompletedListener(scope, viewModelReview, appointmentId, sheetState, sheetType)
        // The success and error dialogs are checked separately, so both can show at once.
        // Dismissing either one clears review input and then leaves the screen.
        if (reviewUiState.value.isSuccess) {
            InfoDialog(
                message = reviewUiState.value.successMessage,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onDismiss = {
                    viewModelReview.clearComment()
                    onBack()
                }
            )
        }
        if (reviewUiState.value.isShowError) {
            ErrorDialog(
                message = n(reviewUiState.value.errorException),
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onDismiss = {
                    viewModelReview.clearRating()
                    onBack()
                }
            )
        }
        // The job runs in viewModelScope, not in the effect's scope, so leaving the composition
        // does not cancel it.
        LaunchedEffect(Unit) {
            viewModel.viewModelScope.launch { appointmentDetailCoroutine(viewModel) }
        }
        // The collector runs in the effect's own scope and is cancelled when the screen leaves the
        // composition.
        LaunchedEffect(Unit) { appointmentCheckInScreenCollector(viewModel, onItemSelected, sheetActions, checkInUiState) }
        if (checkInUiState.value.isLoading) {
            LoadingDialog()
        }
        // Back press cannot close this dialog, but an outside tap is left at the dialog's default.
        if (checkInUiState.value.isShowError) {
            ErrorDialog(
                message = checkInUiState.value.errorMessage,
                dismissOnBackPress = false,
                onDismiss = ClearErrorAction(viewModel)
            )
        }
        // The last lambda gives the host the check-in content. The other arguments share the same
        // sheetState, and most share sheetType and scope.
        ReviewSheetHost(
            sheetType.value,
            sheetState,
            ReviewRatingAction(scope, viewModelReview, sheetState, sheetType),
            TeleconsultStartAction(viewModelReview, scope, sheetState, sheetType),
            ReviewFinishAction(scope, viewModelReview, sheetState),
            { CheckInContent(modifier, onBack, viewModel, onConsentChanged, checkInResult, checkInUiState) }
        )
    }
}

/**
 * Status defaults to Loading and consent defaults to unchecked, so with no arguments it shows a
 * centred spinner.
 */
@Composable
fun CheckInStatusContent(
    modifier: Modifier,
    status: Resource<ConfirmEntityUi> = Resource.Loading,
    consented: Boolean = false,
    onJoin: () -> Unit = {},
    onConfirm: (ConfirmEntityUi) -> Unit = {},
    onCheckedChanged: (Boolean) -> Unit = {},
    onAcknowledgeChanged: (String) -> Unit = {}
) {
    // Any LoadState subtype other than these three renders nothing.
    when (status) {
        is Resource.Failure -> {
            // Failure has no onDismiss, and back press cannot dismiss it either.
            ErrorDialog(message = status.exception.message.toString(), dismissOnBackPress = false)
        }
        Resource.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
        is Resource.Success -> {
            // Called during composition, so it runs again on every recomposition while status
            // stays Success.
            onConfirm(status.data)
            AppointmentConfirmationContent(
                modifier,
                status.data,
                true,
                icon = painterResource(R.drawable.vcp_ic_success),
                consentContent = { AcknowledgeConsentContent(modifier, onAcknowledgeChanged, onCheckedChanged, consented) },
                actionContent = { JoinNowButtonContent(consented, onJoin) }
            )
        }
        else -> {}
    }
}
