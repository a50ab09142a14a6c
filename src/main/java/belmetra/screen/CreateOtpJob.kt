/*
 * Shows the loader and builds an OTP creation request from the current user name and OTP type. It
 * then sends the repository's result to the resend channel for the screen to handle.
 */
package belmetra.screen

import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import api.request.CreateOTPRequest

class CreateOtpJob(
    private val viewModel: BelmeTraUserFoundViewModel
) {

    suspend operator fun invoke() {
        viewModel.showLoading()
        val request = CreateOTPRequest(
            userName = viewModel.uiState.value.userName,
            otpType = viewModel.uiState.value.otpType
        )
        val result = viewModel.belmeTraRepo.authRepo.createOtp(request)
        viewModel.resendChannel.send(result)
    }
}
