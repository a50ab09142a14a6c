package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import api.request.VerifyOTPRequest
import kotlinx.coroutines.flow.update

/**
 * Verifies the entered code for userName; isLoading is cleared after the result is sent, or
 * when the call throws.
 */
suspend inline fun verifyOtp(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    try {
        val userName = viewModel.uiState.value.userName
        val otp = viewModel.uiState.value.otpValue.value.toInt()
        val result = viewModel.accountRepository.api.verifyOtp(
            request = VerifyOTPRequest(
                otp = otp, userName = userName
            )
        )
        viewModel.resendChannel.send(element = result)
    } finally {
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
