/*
 * Shows an OTP entry screen once an existing account has been matched, and connects it to
 * BelmeTraUserFoundViewModel. UaeUserFoundScreen reads the view model's UI state, hands the
 * account identifiers to the view model once, and then asks it to create an OTP. It also collects
 * the navigation, verify, resend and timer flows. UaeOtpSection draws the form, holds only the
 * typed digits, and reports Verify and Resend presses back through callbacks. A loading spinner
 * and an error dialog driven by the same state are drawn over the form.
 */
package belmetra.screen

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import app.common.NavBar
import app.common.PaddedContent
import result.Result
import app.dialog.MessageDialog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update
import app.navigation2.Screen
import app.search.PinCodeField

/**
 * Draws the title bar, the message, the PIN field and the two bottom buttons. It keeps the entered
 * digits locally and passes them out only when Verify is pressed; the timer values come in
 * ready-made from the caller.
 */
@Composable
fun UaeOtpSection(
    modifier: Modifier = Modifier,
    timerFinished: Boolean = false,
    timerSeconds: String = "",
    onBack: () -> Unit = {},
    onVerify: (ImmutableList<Int>) -> Unit = {},
    onSecondary: () -> Unit = {},
    onResend: () -> Unit = {},
    phoneNumber: String = "",
    message: String = ""
) {
    PaddedContent(modifier = modifier) {
        // Starts as an empty list and is remembered across recompositions. Verify can therefore be
        // pressed with fewer digits than the field shows, or with none.
        var otpDigits by remember { mutableStateOf<ImmutableList<Int>>(persistentListOf()) }

        Column(modifier = Modifier.fillMaxSize()) {
            NavBar(
                modifier = Modifier,
                title = stringResource(R.string.pura_verify),
                onNavBackClick = onBack
            )

            Text(text = message, style = MaterialTheme.typography.bodyLarge)

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = stringResource(
                    R.string.pura_enter_the_otp_sent_to_you_over_sms_on_without_change,
                    phoneNumber
                ),
                style = MaterialTheme.typography.bodyLarge
            )

            PinCodeField(
                Modifier.fillMaxWidth(),
                75.dp,
                value = otpDigits,
                onValueChanged = { otpDigits = it }
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Pushes the buttons to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))

            Box(modifier = Modifier.padding(vertical = 10.dp)) {
                Column(
                    modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Bottom
                ) {
                    // Verify is always enabled. It sends the current digit list as it stands, with
                    // no length check here.
                    FilledButton.drawFilledButton(
                        text = stringResource(R.string.vcp_verify),
                        onClick = { onVerify(otpDigits) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // The label is built from the caller's seconds string. When timerSeconds is
                    // "45", the label ends in " 00:45" and the button is disabled; once the timer
                    // has finished, it ends in " 00:00" and the button becomes clickable.
                    OutlinedTextButton.drawOutlinedButton(
                        text = stringResource(R.string.pura_resent_otp) +
                            if (timerFinished) " 00:00" else " 00:" + timerSeconds,
                        onClick = onResend,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = timerFinished
                    )

                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}

/**
 * Each LaunchedEffect(Unit) below starts once when the screen enters composition and is cancelled
 * when it leaves. As a result, the flow collectors run side by side for the screen's lifetime
 * instead of restarting on each recomposition.
 */
@Composable
fun UaeUserFoundScreen(
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onSecondary: () -> Unit = {},
    viewModel: BelmeTraUserFoundViewModel,
    userName: String = "",
    email: String = "",
    phoneNumber: String = "+971 50 123 4567",
    accountEmail: String = "",
    belmeTraUuid: String = "",
    navigation: (Screen?) -> Unit = {}
) {
    val context = LocalContext.current

    // Collection stops while the lifecycle is below STARTED. The loading, error and timer values
    // below are read from this one snapshot on each recomposition.
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    val showLoading = state.value.isLoading
    val showError = state.value.isShowError
    val txtError = state.value.errorMessage

    LaunchedEffect(Unit) {
        // Each value emitted by the view model is passed straight to the caller's navigation
        // callback, including null.
        viewModel.navigation.collect { navigation(it) }
    }

    // This starts as the phone-number message. Only the e-mail branch below gives it different
    // text.
    var text by remember {
        mutableStateOf(context.getString(R.string.pura_your_number_was_found_in_pura))
    }

    LaunchedEffect(Unit) {
        // Tell the user whether the phone number or the e-mail matched the existing account
        if (userName.equals(phoneNumber)) {
            text = context.getString(R.string.pura_your_number_was_found_in_pura)
        } else if (email.equals(accountEmail)) {
            text = context.getString(R.string.pura_your_email_s_was_found_in_pura)
        } else {
            text = context.getString(R.string.pura_your_number_was_found_in_pura)
        }
        // These setters run before createOTP, so the OTP request is made with the identifiers of
        // this screen's arguments in place.
        viewModel.setBelmeTraUuid(belmeTraUuid)
        viewModel.setUserName(phoneNumber)
        viewModel.setEmail(accountEmail, phoneNumber)
        viewModel.createOTP()
    }

    LaunchedEffect(Unit) {
        // A successful verification lets the view model choose the next destination, which then
        // arrives through the navigation flow above. An error shows its exception message in a
        // short toast.
        viewModel.verify.collect { result ->
            when (result) {
                is Result.Success -> {
                    viewModel.checkNextDestination()
                }

                is Result.Error -> {
                    Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    LaunchedEffect(Unit) {
        // Success needs no action here, because the timer flow below drives the countdown shown on
        // the form.
        viewModel.resend.collect { result ->
            when (result) {
                is Result.Success -> {
                }

                is Result.Error -> {
                    Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    LaunchedEffect(Unit) {
        // The view model is told about each successful timer result. Errors are shown as toasts,
        // the same way as for verify and resend.
        viewModel.timer.collect { result ->
            when (result) {
                is Result.Success -> {
                    viewModel.onTimerSuccess()
                }

                is Result.Error -> {
                    Toast.makeText(context, result.exception.message, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
    }

    UaeOtpSection(
        modifier = modifier,
        timerFinished = state.value.timerText == 0,
        timerSeconds = state.value.timerText.toString(),
        onBack = onBack,
        onVerify = { viewModel.verifyOtp(it) },
        onSecondary = onSecondary,
        onResend = viewModel::createOTP,
        phoneNumber = phoneNumber,
        message = text
    )

    // This is drawn after the form, so the spinner appears on top of it.
    if (showLoading) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
    if (showError) {
        // Dismissing the dialog clears both the flag and the message in uiState. Because of that,
        // the dialog does not come back on the next recomposition.
        MessageDialog(
            message = txtError,
            cancelable = true,
            onPrimary = {
                viewModel.uiState.update { it.copy(isShowError = false, errorMessage = "") }
            }
        )
    }
}
