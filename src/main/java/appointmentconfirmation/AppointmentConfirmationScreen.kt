/*
 * Builds the appointment confirmation screen in Compose. On first composition it copies the
 * appointment details passed as parameters into the view model's UI state and starts two collector
 * jobs, and from then on draws from that state. Flags in the state decide which of three message
 * dialogs appear. The body shows a back button above ConfirmationScreenContent, and button clicks
 * go to action objects built around the view model.
 */
package appointmentconfirmation

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.appointment_confirmation.AppointmentConfirmationViewModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.BackButton
import app.common.PaddedContent
import app.confirmation.AppointmentConfirmationUiState
import app.dialog.ButtonVariant
import app.dialog.MessageDialog
import dialog.showMessageDialog
import app.doctor.ui.AppointmentTypeRow
import app.doctor.ui.ConfirmedAppointmentHeader
import app.doctor.ui.DoctorSummaryRow
import app.util3.CommonHelpers

/**
 * Lays out the summary of a booked slot. The weighted spacer only pushes the trailing content down
 * when the caller's modifier gives the column a bounded height.
 */
@Composable
fun AppointmentConfirmationContent(
    modifier: Modifier = Modifier,
    showIcon: Boolean = false,
    appointmentConfirmationUIState: AppointmentConfirmationUiState,
    icon: Painter = painterResource(R.drawable.vcp_ic_success),
    content: @Composable () -> Unit = {},
) {
    Column(modifier = modifier) {
        ConfirmedAppointmentHeader(
            stringResource(R.string.vcp_appointment_confirmed),
            CommonHelpers.convertDateFormat(
                appointmentConfirmationUIState.slotTime,
                "dd/MM/yyyy HH:mm",
                "EEEE, MMM d, yyyy h:mm a",
            ),
            showIcon,
            icon,
        )

        Spacer(Modifier.height(28.dp))

        DoctorSummaryRow(
            appointmentConfirmationUIState.physicianDisplayName,
            appointmentConfirmationUIState.specialityName,
            appointmentConfirmationUIState.facilityName,
            appointmentConfirmationUIState.physicianImage,
        )

        Spacer(Modifier.height(28.dp))

        AppointmentTypeRow(
            stringResource(R.string.vcp_type_of_appointment),
            if (!appointmentConfirmationUIState.isTeleconsultation) {
                stringResource(R.string.vcp_in_person)
            } else {
                stringResource(R.string.vcp_online)
            },
        )

        Spacer(Modifier.height(28.dp))

        // Pushes the trailing content to the bottom of the column.
        Spacer(Modifier.weight(1f))

        content()

        Spacer(Modifier.height(28.dp))
    }
}

@Composable
fun AppointmentConfirmationScreen(
    modifier: Modifier = Modifier,
    viewModel: AppointmentConfirmationViewModel,
    onBack: () -> Unit = {},
    physicianId: Long = 0L,
    isOnline: Boolean = false,
    physicianName: String = "",
    physicianDisplayName: String = "",
    consultationFee: Long = 0L,
    specialityName: String = "",
    priceAmount: Long = 0L,
    slotDatetime: String = "",
    typeCode: Int = 0,
    slotId: Long = 0L,
    facilityName: String = "",
    physicianImage: String = "",
    onResult: (Long) -> Unit = {},
    facilityId: Long = 0L,
    specialityId: Long = 0L,
    slotHeaderId: Int = 0,
) {
    // The State holder is kept alongside the delegated value because ResultCallbackAction receives
    // the holder itself, not the snapshot read during this composition.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder

    PaddedContent(modifier = modifier) {
        // Keyed on Unit, so the details are copied into the state only once, when the screen
        // enters composition. If these parameters change on a later recomposition, the change is
        // not applied.
        LaunchedEffect(Unit) {
            UpdateAppointmentStateJob(
                viewModel = viewModel,
                physicianId = physicianId,
                isOnline = isOnline,
                physicianName = physicianName,
                physicianDisplayName = physicianDisplayName,
                consultationFee = consultationFee,
                specialityName = specialityName,
                priceAmount = priceAmount,
                slotDatetime = slotDatetime,
                typeCode = typeCode,
                slotId = slotId,
                facilityName = facilityName,
                physicianImage = physicianImage,
                facilityId = facilityId,
                specialityId = specialityId,
                slotHeaderId = slotHeaderId,
            ).execute()
        }

        // Runs in its own coroutine scoped to the screen, which is cancelled when the screen
        // leaves composition.
        LaunchedEffect(Unit) {
            AppointmentStateCollectJob(
                viewModel = viewModel,
            )()
        }

        LaunchedEffect(Unit) {
            MessageCollectJob(
                viewModel = viewModel
            )()
        }

        // Each dialog has its own flag, so if the state sets more than one flag, more than one
        // dialog shows. None of the three can be dismissed with the back button.
        if (uiState.isShowError) {
            MessageDialog(dialogMessage = uiState.errorMessage,
                dismissOnBackPress = false,
                onSecondaryButtonClick = ResetStateAction(viewModel))
        }

        if (uiState.showAppointmentRequestDialog) {
            MessageDialog(
                dialogMessage = stringResource(R.string.vcp_create_request_description),
                dismissOnBackPress = false,
                onSecondaryButtonClick = ClearStateAction(viewModel),
                primaryButtonText = stringResource(R.string.vcp_create_request),
                primaryButtonVariant = ButtonVariant.POSITIVE,
                onPrimaryButtonClick = ConfirmAppointmentAction(viewModel)
            )
        }

        // This dialog also ignores taps outside it. Its secondary button passes onResult and the
        // state holder to ResultCallbackAction.
        if (uiState.isShowSuccess) {
            showMessageDialog(
                dialogMessage = stringResource(R.string.vcp_your_appoinrment_for_consultation_has_been_confirmed),
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                dialogTitle = stringResource(R.string.vcp_appointment_confirmed_excla_mark),
                primaryButtonVariant = ButtonVariant.POSITIVE,
                secondaryButtonText = stringResource(R.string.vcp_view_details),
                onSecondaryButtonClick = ResultCallbackAction(viewModel, onResult, uiStateHolder),
            )
        }

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            BackButton(
                onClick = onBack
            )

            Spacer(Modifier.height(24.dp))

            // Confirm clicks go to CreateAppointmentAction, which is separate from the
            // ConfirmAppointmentAction used by the request dialog's primary button.
            ConfirmationScreenContent(
                modifier = Modifier.fillMaxSize(),
                uiState = uiState,
                onConfirm = CreateAppointmentAction(viewModel),
            )
        }
    }
}

/**
 * Chooses between a centred spinner and the summary based on isLoading. The spinner's box always
 * fills the available space and ignores the passed modifier, which only the summary receives.
 */
@Composable
fun AppointmentConfirmationLoadingOrContent(
    modifier: Modifier = Modifier,
    uiState: AppointmentConfirmationUiState = AppointmentConfirmationUiState(),
    onConfirm: () -> Unit = {},
) {
    if (uiState.isLoading) {
        Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        AppointmentConfirmationContent(
            modifier = modifier,
            showIcon = false,
            appointmentConfirmationUIState = uiState,
        ) {
            // Fills the summary's bottom slot below the weighted spacer, so the confirm button
            // sits at the end of the column.
            ConfirmButtonContent(onConfirm = onConfirm)
        }
    }
}
