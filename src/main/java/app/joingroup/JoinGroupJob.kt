/*
 * Builds a join request from OTP screen state, sends the repository result to timerEvents, and
 * shows loading meanwhile.
 */
package app.joingroup

import ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel
import app.model3.JoinGroupRequest
import kotlinx.coroutines.flow.update

suspend fun joinGroup(viewModel: JoinGroupOtpScreenViewModel) {
    viewModel.otpUiState.update {
        it.copy(isLoading = true)
    }
    // toInt() throws on a non-numeric groupCode, which skips the loading reset.
    val request = JoinGroupRequest(
        groupCode = viewModel.otpUiState.value.groupCode.toInt(),
        emailId = viewModel.otpUiState.value.emailId
    )
    viewModel.timerEvents.send(viewModel.joinGroupRepo.joinGroup(request = request))
    viewModel.otpUiState.update {
        it.copy(isLoading = false)
    }
}
