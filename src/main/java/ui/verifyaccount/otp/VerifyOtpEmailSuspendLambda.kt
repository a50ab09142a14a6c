/*
 * Verifies the entered code against the email endpoint for the user name in UI state and sends the
 * result to resendChannel.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import api.request.VerifyOTPRequest
import kotlinx.coroutines.flow.update

suspend inline fun verifyOtpEmail(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    try {
        val userName = viewModel.uiState.value.userName
        // toInt throws for empty or non-numeric input, and the finally block still clears
        // isLoading.
        val otp = viewModel.uiState.value.otpValue.value.toInt()
        val result = viewModel.accountRepository.api.verifyOtpEmail(
            request = VerifyOTPRequest(
                otp = otp, userName = userName
            )
        )
        viewModel.resendChannel.send(element = result)
    } finally {
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
