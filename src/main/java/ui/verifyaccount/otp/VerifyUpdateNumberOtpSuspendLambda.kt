/*
 * Verifies the number-change code through the account repository rather than its api and sends the
 * result to navigationChannel. The finally block clears isLoading even when parsing or the call
 * throws.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import kotlinx.coroutines.flow.update

suspend inline fun verifyUpdateNumberOtp(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    try {
        val userName = viewModel.uiState.value.userName
        val otp = viewModel.uiState.value.otpValue.value.toInt()
        val result = viewModel.accountRepository.verifyUpdateNumberOtp(otp = otp, userName = userName)
        viewModel.navigationChannel.send(element = result)
    } finally {
        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
