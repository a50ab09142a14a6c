/*
 * Requests a forgot-password OTP by email, raising the loading flag around the call and sending
 * the API response to the phone events channel.
 */
package app.forgotpassword

import api.request.CreateOTPRequest
import api.request.OtpType
import ae.torvevik.pura.ui.screen.forget_password.ForgetPasswordViewModel
import kotlinx.coroutines.flow.update

suspend fun ForgetPasswordViewModel.createOtpEmail(contact: String) {
    _uiState.update { it.copy(isLoading = true) }
    val apiResponse = phoneRepo.authRepo.createOtpEmail(CreateOTPRequest(contact, otpType = OtpType.FORGOT_PASSWORD))
    // Loading clears only after send returns, and send suspends until the channel accepts the
    // response.
    _phoneEvents.send(apiResponse)
    _uiState.update { it.copy(isLoading = false) }
}
