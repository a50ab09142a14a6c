/*
 * Builds an OTP verification request from the screen state, sends the repository result to
 * otpEvents, and shows loading meanwhile.
 */
package app.joingroup

import ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel
import app.model3.VerifyOtpJoinGroupRequest
import kotlinx.coroutines.flow.update

suspend fun verifyOtpJoinGroup(viewModel: JoinGroupOtpScreenViewModel) {
    viewModel.otpUiState.update {
        it.copy(isLoading = true)
    }
    // otpValue text must parse as an Int, else toInt() throws and loading stays set.
    val request = VerifyOtpJoinGroupRequest(
        otpId = viewModel.otpUiState.value.otpId,
        otp = viewModel.otpUiState.value.otpValue.text.toInt()
    )
    viewModel.otpEvents.send(viewModel.joinGroupRepo.verifyOtpJoinGroup(request = request))
    viewModel.otpUiState.update {
        it.copy(isLoading = false)
    }
}
