/*
 * Requests a forgot-password OTP for a phone contact, raising the loading flag around the call and
 * sending the response to the phone events channel.
 */
package app.forgotpassword

import api.request.CreateOTPRequest
import api.request.OtpType
import ae.torvevik.pura.ui.screen.forget_password.ForgetPasswordViewModel
import kotlinx.coroutines.flow.update

suspend fun ForgetPasswordViewModel.createOtp(contact: String) {
    _uiState.update { it.copy(isLoading = true) }
    val response = phoneRepo.authRepo.createOtp(CreateOTPRequest(contact, otpType = OtpType.FORGOT_PASSWORD))
    _phoneEvents.send(response)
    _uiState.update { it.copy(isLoading = false) }
}
