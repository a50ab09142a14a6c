/*
 * Requests an OTP from the general createOtp endpoint, using the user name and OTP type currently
 * held in UI state. It then posts the result to otpChannel and clears isLoading.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import api.request.CreateOTPRequest
import kotlinx.coroutines.flow.update

suspend inline fun createOtp(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    val userName = viewModel.uiState.value.userName
    val otpType = viewModel.uiState.value.otpType
    val request = CreateOTPRequest(userName = userName, otpType = otpType)
    val result = viewModel.accountRepository.api.createOtp(request = request)
    viewModel.otpChannel.send(element = result)
    viewModel.uiState.update { it.copy(isLoading = false) }
}
