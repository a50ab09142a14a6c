/*
 * Shows an appointment validation screen in Compose. It collects the view model's
 * selected-appointment and form state flows, starts loading and validation observation when it
 * enters composition, and chooses dialogs, a progress indicator or a bottom sheet from flags in
 * the form state. Dialog choices call the view model, whose reschedule and cancel calls return the
 * content placed in the bottom sheet before it is shown. Each new form-state event is passed back
 * to the view model together with the navigation callbacks. ValidationResultContent picks an error
 * dialog, spinner or details from a load state, and actionButtons lays out a modify and next row.
 */
package app.form

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_validation.AppointmentValidationViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appointment.AppointmentSelection
import button.PrimaryButton
import button.SecondaryButton
import details.AppointmentDetailsContent
import dialog.DialogButtons
import dialog.MessageDialog
import dialog.OptionsDialog
import dialog.StatusDialog
import kotlinx.coroutines.launch
import app.model.Appointment
import state.LoadState as Resource
import screen.ScreenScaffold
import app.validationstate.AppointmentValidationUiState
import uistate.BottomSheetContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppointmentValidationScreen(
    modifier: Modifier = Modifier,
    appointmentId: Long,
    viewModel: AppointmentValidationViewModel,
    onBack: () -> Unit = {},
    onAppointmentSelected: (AppointmentSelection) -> Unit = {},
    onConfirm: () -> Unit = {},
    onPaymentSelected: (String, String) -> Unit = { _, _ -> },
    onRetry: () -> Unit = {}
) {
    // System back is caught while this screen is composed and sent only to onBack instead of the
    // default back dispatch.
    BackHandler {
        onBack()
    }
    // The appointment is unwrapped through delegation, while uiState stays a State so each
    // readValidationState call reads its current value.
    val appointment by viewModel.selectedState.collectAsState()
    val uiState = viewModel.formState.collectAsState()
    val context = LocalContext.current
    ScreenScaffold(modifier = modifier) {
        // Keyed on Unit, so it runs once when the scaffold content enters composition; a later
        // change to appointmentId does not run it again.
        LaunchedEffect(Unit) {
            viewModel.loadAppointment(appointmentId)
        }
        // Its own effect, so this coroutine runs apart from the load effect, and both are
        // cancelled when the content leaves composition.
        LaunchedEffect(Unit) {
            viewModel.observeValidation()
        }
        // Outside clicks cannot close this dialog; it stays until the view model clears
        // showErrorDialog through dismissError.
        if (readValidationState(uiState).showErrorDialog) {
            MessageDialog(
                message = readValidationState(uiState).errorMessage,
                dismissOnClickOutside = false,
                onDismiss = { viewModel.dismissError() }
            )
        }
        // Keyed on the event value, so this restarts only when the event changes by equality,
        // cancelling the previous run; an equal event set twice in a row is not handled again.
        LaunchedEffect(readValidationState(uiState).event) {
            viewModel.handleEvent(
                event = readValidationState(uiState).event,
                context = context,
                onAppointmentSelected = onAppointmentSelected,
                onConfirm = onConfirm,
                onPaymentSelected = onPaymentSelected
            )
        }
        // With partial expansion skipped, show opens the sheet fully, and every state change,
        // swipe-to-hide included, is accepted.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { true }
        )
        val scope = rememberCoroutineScope()
        // Remembered across recompositions; it stays null until a reschedule or cancel choice
        // stores the view model's returned content.
        val bottomSheetContent = remember { mutableStateOf<BottomSheetContent?>(null) }
        // In both this dialog and the cancel confirmation, the content is stored before show is
        // launched, so the sheet opens with its content already set.
        if (readValidationState(uiState).showModifyAppointmentDialog) {
            OptionsDialog(
                message = "",
                allowBackdropDismiss = true,
                title = stringResource(R.string.vcp_modify_appointment_title),
                primaryButtonText = stringResource(R.string.vcp_reschedule_appointment),
                secondaryButtonText = stringResource(R.string.vcp_cancel_appointment),
                onPrimaryClick = {
                    bottomSheetContent.value = viewModel.reschedule(appointmentId)
                    scope.launch { sheetState.show() }
                },
                onSecondaryClick = { viewModel.onCancelAppointmentClicked() },
                onDismiss = { viewModel.dismissModifyDialog() }
            )
        }
        // Cancel and dismiss both call dismissCancelDialog, so either one only closes the
        // confirmation.
        if (readValidationState(uiState).showCancelConfirmation) {
            MessageDialog(
                message = stringResource(R.string.vcp_would_you_like_to_cancel_the_appointment),
                dismissOnClickOutside = false,
                onDismiss = { viewModel.dismissCancelDialog() },
                title = stringResource(R.string.vcp_cancel_appointment),
                onConfirm = {
                    bottomSheetContent.value = viewModel.cancelAppointment(appointmentId)
                    scope.launch { sheetState.show() }
                },
                onCancel = { viewModel.dismissCancelDialog() },
                confirmText = stringResource(R.string.vcp_yes),
                buttons = DialogButtons.BOTH
            )
        }
        // Neither outside clicks nor back close this dialog; only confirm does, clearing the flag
        // before calling onRetry.
        if (readValidationState(uiState).showAppointmentCanceledDialog) {
            StatusDialog(
                message = stringResource(R.string.vcp_appointment_cancelled),
                dismissOnClickOutside = false,
                dismissOnBackPress = false,
                onConfirm = {
                    viewModel.dismissCancelledDialog()
                    onRetry()
                },
                buttons = DialogButtons.POSITIVE
            )
        }
        // While isLoading is true, the spinner replaces the bottom sheet and everything inside it.
        if (readValidationState(uiState).isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        } else {
            // onDismiss starts hiding in a coroutine and tells the view model right away, without
            // waiting for the hide to finish.
            ValidationBottomSheet(
                sheetContent = bottomSheetContent.value,
                sheetState = sheetState,
                onDismiss = {
                    scope.launch { sheetState.hide() }
                    viewModel.onSheetDismissed()
                },
                onSheetAction = { viewModel.onSheetAction() }
            ) {
                // The returned lambda is invoked at once by the trailing call; callbacks are
                // remapped, so confirm calls retry and retry opens the modify dialog.
                ScreenComposableLambda(
                    modifier = modifier,
                    appointmentState = appointment,
                    uiState = readValidationState(uiState),
                    onConfirm = { viewModel.retry() },
                    onAppointmentSelected = { viewModel.onAppointmentLoaded(it) },
                    onRetry = { viewModel.showModifyDialog() },
                    onDismiss = onBack,
                    changedFlags = 0,
                    defaultFlags = 0
                )()
            }
        }
    }
}

/**
 * Reading value inside composition subscribes the caller, so a new form state triggers
 * recomposition.
 */
fun readValidationState(
    state: State<AppointmentValidationUiState>
): AppointmentValidationUiState = state.value

/**
 * Chooses the output from the load state; any other state renders nothing.
 */
@Composable
fun ValidationResultContent(
    modifier: Modifier,
    appointmentState: Resource<Appointment> = Resource.Loading,
    uiState: AppointmentValidationUiState = AppointmentValidationUiState(),
    onBack: () -> Unit = {},
    onAppointmentSelected: (Appointment) -> Unit = {},
    onConfirm: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    when (appointmentState) {
        is Resource.Failure -> {
            // A null exception message becomes the text "null" through toString, and dismissing
            // calls onConfirm.
            MessageDialog(
                message = appointmentState.exception.message.toString(),
                dismissOnClickOutside = false,
                onDismiss = onConfirm
            )
        }

        Resource.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }

        is Resource.Success -> {
            // Called during composition, so it runs again on every recomposition of this branch
            // with the same data.
            onAppointmentSelected(appointmentState.data)
            // The footer builds its buttons from isNextEnabled, so the next action follows the
            // form state.
            AppointmentDetailsContent(
                modifier = modifier,
                appointment = appointmentState.data,
                details = uiState.validationDetails,
                isEditable = false,
                showHeader = false,
                header = {},
                footer = {
                    ActionButtonComposable(onBack, onRetry, uiState.isNextEnabled, false, 0, 0)()
                }
            )
        }

        else -> {}
    }
}

/**
 * Lays out an optional modify button and a next button in one full-width row with bottom padding.
 */
@Composable
fun actionButtons(
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    primaryEnabled: Boolean = false,
    showSecondary: Boolean = true
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When the secondary button is hidden, the weighted primary button takes the whole row
        // width.
        if (showSecondary) {
            SecondaryButton(
                text = stringResource(R.string.vcp_modify),
                onClick = onSecondaryClick,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 6.dp)
            )
        }

        // Both buttons have weight 1f, so they split the width evenly, with 6dp of padding on each
        // side of the gap.
        PrimaryButton(
            text = stringResource(R.string.vcp_next),
            onClick = onPrimaryClick,
            modifier = Modifier
                .padding(start = 6.dp)
                .weight(1f),
            enabled = primaryEnabled
        )
    }
}
