/*
 * Draws the join-group OTP screen from the view model's otpUiState, a single shared state that
 * this screen, its dialogs and both flow collectors read and update. When the screen opens, it
 * copies the navigation arguments into that state and starts collecting the timer and OTP flows.
 * The body keeps the typed digits to itself until Verify is pressed. Verify writes the code into
 * otpValue and asks the view model to check it. The group name or error comes back through
 * GroupNameCollector, which sets the flags that show a dialog. Dismissing or confirming a dialog
 * clears its flag.
 */
package app.joingroup

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.buttons.FilledButton
import app.buttons.OutlinedTextButton
import app.common.NavBar
import app.common.PaddedContent
import app.dialog.ButtonVariant
import app.dialog.showMessage
import app.dialog.showMessageDialog
import app.search.PinCodeField
import app.ui.theme.AppTheme.LocalExtendedColors
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.update

@Composable
fun JoinGroupOtpScreen(
    viewModel: JoinGroupOtpScreenViewModel,
    otpId: String,
    groupCode: String,
    emailId: String,
    onBack: () -> Unit = {},
    onSuccess: () -> Unit = {}
) {
    val otpUiState by viewModel.otpUiState.collectAsState()

    // This writes the navigation arguments into the shared state once per set of arguments.
    LaunchedEffect(otpId, groupCode, emailId) {
        viewModel.otpUiState.update {
            it.copy(
                otpId = otpId,
                groupCode = groupCode,
                emailId = emailId,
            )
        }
    }

    // Keying on Unit starts this collection once when the screen enters composition and cancels it
    // when the screen leaves; recompositions do not restart it. Each emission goes to
    // OtpStateCollector, which stores a new otpId or shows an error.
    LaunchedEffect(Unit) {
        viewModel.timerFlow.collect(OtpStateCollector(viewModel))
    }

    LaunchedEffect(Unit) {
        // Verification results reach the screen only through this collector, so a success or error
        // dialog can appear only while this collection is running.
        viewModel.otpFlow.collect(GroupNameCollector(viewModel))
    }

    // While loading, the body leaves composition, so the digits remembered inside OtpScreenBody
    // are dropped and the pin field comes back empty.
    if (otpUiState.isLoading) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // timerText is passed as a string, and resend is enabled only when the countdown value is
        // exactly 0.
        OtpScreenBody(
            onBack = onBack,
            timerText = otpUiState.timerText.toString(),
            emailId = emailId,
            isResendEnabled = otpUiState.timerText == 0,
            onResend = {
                viewModel.startTimer()
                viewModel.resendOtp()
            },
            onOtpChange = { otp ->
                viewModel.otpUiState.update {
                    // The digits are joined with no separator, so [1, 2, 3, 4] becomes "1234", and
                    // only the value field of otpValue is replaced. The update finishes before
                    // verifyOtp is called, so the state already holds the code when verification
                    // starts.
                    it.copy(otpValue = it.otpValue.copy(value = otp.joinToString("")))
                }
                viewModel.verifyOtp()
            }
        )
    }

    // Dismissing only clears isShowError. errorMessage is left as it is and is replaced by the
    // next error.
    if (otpUiState.isShowError) {
        showMessage(
            message = otpUiState.errorMessage,
            onDismiss = {
                viewModel.otpUiState.update {
                    it.copy(
                        isShowError = false,
                    )
                }
            }
        )
    }

    // The message is the localized success text, then a space, then the group name stored by
    // GroupNameCollector. On confirm, the flag is cleared before onSuccess runs, so the dialog
    // does not come back if the screen stays in composition.
    if (otpUiState.showSuccessDialog) {
        showMessageDialog(
            message = stringResource(R.string.pura_join_group_success) + " " + otpUiState.groupName,
            confirmText = "Ok",
            variant = ButtonVariant.POSITIVE,
            messageStyle = MaterialTheme.typography.bodyLarge.copy(color = LocalExtendedColors.current.textColor),
            onConfirm = {
                viewModel.otpUiState.update {
                    it.copy(
                        showSuccessDialog = false,
                    )
                }
                onSuccess()
            }
        )
    }
}

/**
 * Keeps the typed digits in its own remembered state and reports them only through onOtpChange
 * when Verify is pressed; the timer and resend state come in as parameters.
 */
@Composable
fun OtpScreenBody(
    onBack: () -> Unit = {},
    onOtpChange: (PersistentList<Int>) -> Unit = {},
    onResend: () -> Unit = {},
    isResendEnabled: Boolean = false,
    timerText: String = "",
    emailId: String = ""
) {
    PaddedContent {
        val pinCode = remember {
            mutableStateOf(persistentListOf<Int>())
        }

        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            NavBar(
                title = stringResource(R.string.pura_enter_otp),
                onNavBackClick = onBack
            )

            Spacer(modifier = Modifier.height(14.dp))

            Text(
                text = stringResource(R.string.pura_enter_otp_desc) + " " + emailId,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = LocalExtendedColors.current.textColor,
                    fontSize = 12.sp
                ),
            )

            Spacer(modifier = Modifier.height(16.dp))

            PinCodeField(
                modifier = Modifier,
                cellSize = 75.dp,
                value = pinCode.value,
                onValueChange = {
                    pinCode.value = it
                }
            )

            // This weighted spacer takes the height left over in the column, which pushes the
            // button block to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))

            Box(
                modifier = Modifier.padding(vertical = 10.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize().align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Center
                ) {
                    FilledButton(
                        text = stringResource(R.string.pura_verify),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = pinCode.value.size == 4,
                        onClick = {
                            onOtpChange(pinCode.value)
                        }
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // When resend is enabled, the label ends in " 00:00". Otherwise it ends in "
                    // 00:" plus the countdown, so 30 reads " 00:30".
                    OutlinedTextButton(
                        text = stringResource(R.string.pura_resent_otp) + if (isResendEnabled) " 00:00" else " 00:$timerText",
                        modifier = Modifier.fillMaxWidth(),
                        textColor = MaterialTheme.colorScheme.onSecondary,
                        enabled = isResendEnabled,
                        onClick = onResend
                    )
                }
            }
        }
    }
}
