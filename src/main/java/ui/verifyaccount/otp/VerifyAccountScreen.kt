package ui.verifyaccount.otp

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import api.request.OtpType
import app.auth.response2.VerifyOtpResponse
import app.common.NavBar
import app.common.PaddedContent
import app.common.TextFieldState
import app.search.PinCodeField
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.Result

/**
 * The OTP step of sign-up, sign-in, forgot password and number update: the user enters the code
 * sent to [userId]; Verify checks it (screen 3, the number update, through the update-number call;
 * an email login through the email call; otherwise the SMS call). A verified code hands the
 * response to [onNavigateToNext], a verified new number too (with the account's id as its
 * verifieduuId, as VerifyOtpService gives it). Tapping the number
 * runs [showErrorSnackBar] (the change-number route); resend is enabled once the countdown ends.
 */
@Composable
fun VerifyAccountScreen(
    viewModel: VerifyAccountViewModel,
    onBackClick: (() -> Unit)?,
    onNavigateToNext: (VerifyOtpResponse) -> Unit,
    onNavigateBack: () -> Unit,
    showErrorSnackBar: () -> Unit,
    verifyAccountScreenId: Int,
    userId: String,
    loginAuthType: String,
) {
    val state by viewModel.uiState.collectAsState()
    val pinCode = remember { mutableStateOf(persistentListOf<Int>()) }

    // The code is created and checked for the user the route names; the number update (screen 3)
    // sends its code to the new number as the step opens.
    LaunchedEffect(userId) {
        viewModel.uiState.update { it.copy(userName = userId) }
        if (verifyAccountScreenId == 3) {
            viewModel.setError(OtpType.UPDATE_MOBILE)
            viewModel.resendCode()
        }
    }
    // Results of sending a code: a refusal shows as the step's error.
    LaunchedEffect(viewModel) {
        viewModel.otpFlow.collect { result ->
            if (result is Result.Error) viewModel.uiState.update {
                it.copy(isShowError = true, errorMessage = result.exception.message ?: "")
            }
        }
    }
    // Results of the SMS and email checks.
    LaunchedEffect(viewModel) {
        viewModel.resendFlow.collect { result: Result<VerifyOtpResponse> ->
            when (result) {
                is Result.Success -> onNavigateToNext(result.value)
                is Result.Error -> viewModel.uiState.update {
                    it.copy(isOTPError = true, isShowError = true, errorMessage = result.exception.message ?: "")
                }
            }
        }
    }
    // The number update is done once its code is verified.
    LaunchedEffect(viewModel) {
        viewModel.navigationFlow.collect { result ->
            when (result) {
                is Result.Success -> onNavigateToNext(
                    VerifyOtpResponse(isOTPVerified = true, mobile = userId, userName = userId, verifieduuId = result.value.userId)
                )
                is Result.Error -> viewModel.uiState.update {
                    it.copy(isOTPError = true, isShowError = true, errorMessage = result.exception.message ?: "")
                }
            }
        }
    }

    val onVerify: (PersistentList<Int>) -> Unit = { digits ->
        viewModel.uiState.update {
            it.copy(otpValue = TextFieldState(value = digits.joinToString("")), isOTPError = false, isShowError = false)
        }
        // The check runs in the ViewModel's scope, so its result is handled on the main thread
        // whatever the screen's composition does meanwhile.
        viewModel.viewModelScope.launch {
            when {
                verifyAccountScreenId == 3 -> verifyUpdateNumberOtp(viewModel)
                loginAuthType.equals("email", ignoreCase = true) -> verifyOtpEmail(viewModel)
                else -> verifyOtp(viewModel)
            }
        }
    }

    PaddedContent {
        Column(modifier = Modifier.fillMaxSize()) {
            NavBar(
                title = stringResource(R.string.pura_enter_otp),
                onNavBackClick = onBackClick ?: onNavigateBack
            )
            OtpInput(
                description = stringResource(R.string.pura_enter_the_otp_sent_to_you_over_sms_on, userId),
                onClickText = showErrorSnackBar
            )
            Spacer(modifier = Modifier.height(16.dp))
            PinCodeField(
                cellSize = 75f,
                code = pinCode.value,
                onCodeChange = { pinCode.value = it.toPersistentList() },
                isError = state.isOTPError
            )
            if (state.isShowError) {
                Text(text = state.errorMessage, color = MaterialTheme.colorScheme.error)
            }
            Spacer(modifier = Modifier.weight(1f))
            if (state.isLoading) {
                CircularProgressIndicator()
            }
            Button(
                onClick = { onVerify(pinCode.value) },
                enabled = pinCode.value.size == 4 && !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.pura_verify))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The label counts down "00:ss"; resending is possible once it reaches zero.
            OutlinedButton(
                // An e-mail account's new code goes to its e-mail (createOtpEmail), others' by SMS.
                onClick = if (loginAuthType.equals("email", ignoreCase = true)) {
                    OnRetryAction { viewModel.viewModelScope.launch { createOtpEmail(viewModel) } }
                } else OnRetryAction(viewModel::resendCode),
                enabled = state.timerText == 0 && !state.isLoading,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.pura_resent_otp) + " 00:" + state.timerText.toString().padStart(2, '0'))
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
