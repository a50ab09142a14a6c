/*
 * Verifies the entered OTP for the current user through the API and posts the result to the timer
 * channel.
 */
package belmetra.screen

import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import api.request.VerifyOTPRequest

class VerifyOtpJob(
    private val viewModel: BelmeTraUserFoundViewModel
) {

    suspend operator fun invoke() {
        viewModel.showLoading()
        try {
            val state = viewModel.uiState.value
            val request = VerifyOTPRequest(
                userName = state.userName,
                otp = state.otpValue.value.toInt()
            )
            val result = viewModel.userRepo.api.verifyOtp(request)
            viewModel.timerChannel.send(result)
        } finally {
            viewModel.hideLoading()
        }
    }
}
