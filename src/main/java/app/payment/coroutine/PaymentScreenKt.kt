/*
 * Drives an appointment payment flow in Compose. AppointmentPaymentScreen collects two view-model
 * flows, starts a payment setup effect and a status observer once on entry, and registers an
 * activity-result launcher for a payment web view whose result can start a status check in the
 * view model's scope. paymentState decides whether the screen shows a failure dialog, a success
 * dialog, a spinner or the confirmation content, while loadState feeds that content. The other
 * composables build the appointment card and the amount rows shown once an appointment has loaded.
 */
package app.payment.coroutine

import ae.torvevik.pura.R
import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentUiEvent
import ae.torvevik.vcp.ui.screen.payment_confirmation.AppointmentPaymentViewModel
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.l0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.model.Appointment
import billing.PaymentType
import app.buttons.FilledButton
import app.doctor.ui.AppointmentDetailsCard
import app.ui.theme.LocalAppColors
import app.common.BackButton
import app.common.ScreenContainer
import app.dialog.MessageDialog
import dialogs.MessageStatus
import dialogs.StatusDialog
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.LoadState
import app.ui.theme.AppTheme
import theme.AppTypographyLocal
import app.payment.contract.PaymentWebViewContract

/**
 * paymentTypeCode and appointmentId only reach the one-time launch effect, so changing them after
 * the first composition does not restart the payment setup.
 */
@Composable
fun AppointmentPaymentScreen(
    modifier: Modifier = Modifier,
    viewModel: AppointmentPaymentViewModel,
    paymentTypeCode: Int = 1,
    appointmentId: Long,
    onBack: () -> Unit = {},
    onFallback: () -> Unit = {},
) {
    // The wrapper is remembered per onBack, so BackHandler keeps the same lambda across
    // recompositions and gets a new one only when onBack itself changes.
    val onBackWrapped = remember(onBack) { { onBack() } }
    BackHandler(onBack = onBackWrapped)
    // asStateFlow needs paymentUiState to be a mutable state flow. Its read-only view becomes the
    // load state handed to the confirmation content, while paymentState drives the dialogs and the
    // spinner.
    val loadState by viewModel.paymentUiState.asStateFlow().collectAsState()
    val paymentState by viewModel.paymentState.collectAsState()

    // Register the payment web view launcher
    val paymentLauncher = rememberLauncherForActivityResult(
        contract = PaymentWebViewContract()
    ) { result ->
        // Only the third result status starts the follow-up coroutine
        if (result.status.ordinal == 2) {
            // Launched in viewModelScope rather than a composition scope, so the check keeps
            // running if this screen leaves composition and stops only when the view model is
            // cleared. Any other status ordinal is ignored.
            viewModel.viewModelScope.launch { CheckPaymentStatusCoroutine(viewModel)() }
        }
    }

    // ── UI ────────────────────────────────────────────────────────────
    ScreenContainer(modifier = modifier) {

        // Both effects run once on first composition
        LaunchedEffect(Unit) {
            // The effect object is built and then invoked, receiving the launcher as onResult.
            // Because it is keyed on Unit, recomposition does not restart it.
            PaymentScreenLaunchEffect(
                viewModel = viewModel,
                appointmentId = appointmentId,
                paymentTypeCode = paymentTypeCode,
                onResult = paymentLauncher,
            )()
        }
        LaunchedEffect(Unit) {
            // Runs in its own coroutine alongside the setup effect. Both are cancelled when the
            // screen leaves composition.
            PaymentStatusObserver(viewModel = viewModel)()
        }

        // The dialog is not cancelable, so it stays while showFailure is true. Its primary action
        // sends ConfirmPayment to the view model.
        if (paymentState.showFailure) {
            MessageDialog(
                title = stringResource(R.string.zennomex_payment_failed),
                message = l0_2.n(paymentState.errorMessage),
                cancelable = false,
                onPrimary = { viewModel.onEvent(AppointmentPaymentUiEvent.ConfirmPayment) },
            )
        }

        // If showFailure and isSuccess were both true, both dialogs would be composed, the success
        // one after the failure one.
        if (paymentState.isSuccess) {
            StatusDialog(
                title = stringResource(R.string.zennomex_payment_successful),
                message = stringResource(R.string.vcp_payment_successful),
                status = MessageStatus.POSITIVE,
                onAction = ConfirmAndNavigateAction(viewModel, onFallback),
                dismissible = false,
                cancelable = false,
            )
        }

        Column(modifier = Modifier.fillMaxSize()) {
            BackButton(onClick = onBack)
            // While loading, the spinner replaces the content, but the back button above stays
            // visible.
            if (paymentState.isLoading) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } else {
                // loadState comes from the ui-state flow and paymentType comes from paymentState.
                // An appointment reported back by the content is forwarded as OnAppointmentLoaded.
                PaymentConfirmationContent(
                    modifier = Modifier,
                    state = loadState,
                    onAppointmentChange = { viewModel.onEvent(AppointmentPaymentUiEvent.OnAppointmentLoaded(it)) },
                    paymentType = paymentState.paymentType,
                    onBack = { viewModel.onEvent(AppointmentPaymentUiEvent.OnPayClicked) },
                )
            }
        }
    }
}

/**
 * As a ColumnScope extension this can only be called inside a Column. It puts the payment type
 * section in the card's primary slot and the wrapper that takes onDismiss 16 dp below, in the
 * secondary slot.
 */
@Composable
fun ColumnScope.PaymentContent(
    appointment: Appointment,
    onDismiss: () -> Unit = {},
    paymentType: PaymentType = PaymentType.CO_PAYMENT,
) {
    AppointmentDetailsCard(
        modifier = Modifier.fillMaxWidth(),
        appointment = appointment,
        showOnline = true,

        primaryContent = {
            PaymentTypeSection(
                appointment = appointment,
                paymentType = paymentType
            )
        },

        secondaryContent = {
            Spacer(modifier = Modifier.height(16.dp))
            ScreenContentWrapper(onDismiss)
        },
    )
}

@Composable
fun PayButton(
    onClick: () -> Unit = {},
) {
    val title = stringResource(R.string.vcp_pay)
    // Uses the same remembered-wrapper pattern as the screen's back handler, so the lambda is
    // rebuilt only when onClick changes.
    val onClickWrapped = remember(onClick) { { onClick() } }
    FilledButton(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        onClick = onClickWrapped
    )
    // The 30 dp gap below the button belongs to this composable, so callers get the bottom spacing
    // without adding it themselves.
    Spacer(Modifier.height(30.dp))
}

@Composable
fun PaymentStatusContent(
    modifier: Modifier = Modifier,
    loadState: LoadState<Appointment> = LoadState.Loading,
    onLoaded: (Appointment) -> Unit = {},
    paymentType: PaymentType = PaymentType.CO_PAYMENT,
    onDismiss: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Loading renders a centred spinner, Success renders the appointment card, and Failure
        // shows a non-cancelable dialog with the exception message.
        when (loadState) {
            LoadState.Loading ->
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }

            is LoadState.Success -> {
                // ✅ Notify parent of the loaded appointment
                onLoaded(loadState.data)

                PaymentContent(
                    appointment = loadState.data,
                    onDismiss = onDismiss,
                    paymentType = paymentType
                )
            }

            is LoadState.Failure ->
                MessageDialog(
                    message = loadState.exception.message.toString(),
                    cancelable = false,
                )
        }
    }
}

/**
 * The amount is chosen once and printed in both the subtotal and the total rows, so the two always
 * match. The default type here is FULL_PAYMENT, unlike the CO_PAYMENT default used elsewhere in
 * this file.
 */
@Composable
fun PaymentDetails(appointment: Appointment, paymentType: PaymentType = PaymentType.FULL_PAYMENT) {
    // ── Pick amount based on payment type ───────────────────────────────────
    val amount = when (paymentType) {
        PaymentType.CO_PAYMENT  -> appointment.coPaymentAmount
        PaymentType.FULL_PAYMENT -> appointment.fullPaymentAmount
    }

    Spacer(Modifier.height(28.dp))
    Text(
        text = stringResource(R.string.vcp_payment_details),
        style = AppTypographyLocal.current.title.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
    )
    Spacer(Modifier.height(16.dp))
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.vcp_sub_total),
            style = AppTypographyLocal.current.body.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.vcp_aed_ammount, "%s.00".format(amount)),
            style = AppTypographyLocal.current.body.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
        )
    }
    Spacer(Modifier.height(16.dp))
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().height(1.dp),
        color = AppTheme.colors.primary
    )
    Spacer(Modifier.height(12.dp))
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.vcp_total),
            style = AppTypographyLocal.current.title.copy(color = LocalAppColors.current.text, fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.vcp_aed_ammount, "%s.00".format(amount)),
            style = AppTypographyLocal.current.body.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
        )
    }
    Spacer(Modifier.height(12.dp))
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth().height(1.dp),
        color = AppTheme.colors.primary
    )
    Spacer(Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.vcp_made_of_payment),
        style = AppTypographyLocal.current.body.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
    )
    Spacer(Modifier.height(16.dp))
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The checked radio icon is always drawn and has no click handler, so online payment is
        // the only mode shown and it cannot be toggled here.
        Icon(
            painter = painterResource(R.drawable.radio_checked),
            contentDescription = "payment_checked",
            modifier = Modifier.size(24.dp),
            tint = AppTheme.colors.primary
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.vcp_online_payment),
            style = AppTypographyLocal.current.body.copy(color = LocalAppColors.current.text, fontSize = 18.sp)
        )
    }
}
