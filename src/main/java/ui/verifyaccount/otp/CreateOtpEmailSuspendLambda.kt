/*
 * Requests a signup code by email for the user name held in UI state and sends the API result to
 * otpChannel, showing loading meanwhile.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import api.request.CreateOTPRequest
import api.request.OtpType
import kotlinx.coroutines.flow.update

suspend inline fun createOtpEmail(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    val userName = viewModel.uiState.value.userName
    val otpType = OtpType.SIGNUP
    val request = CreateOTPRequest(userName = userName, otpType = otpType)
    val result = viewModel.accountRepository.api.createOtpEmail(request = request)
    // send can suspend until the channel accepts the result, so isLoading stays true until then.
    viewModel.otpChannel.send(element = result)
    viewModel.uiState.update { it.copy(isLoading = false) }
}
