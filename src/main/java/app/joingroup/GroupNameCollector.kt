/*
 * Receives each result of the view model's OTP check. An error goes to showError with its message,
 * or an empty string if there is none. A success writes the returned group name into otpUiState
 * and sets the flag that shows the success dialog.
 */
package app.joingroup

import ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel
import app.model3.JoinGroupOtp
import result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class GroupNameCollector(private val model: JoinGroupOtpScreenViewModel) : FlowCollector<Result<JoinGroupOtp>> {
    override suspend fun emit(value: Result<JoinGroupOtp>) {
        when(val it = value) {
            is Result.Error -> {
                model.showError(it.exception.message.orEmpty())
            }
            is Result.Success -> {
                model.otpUiState.update { state ->
                    state.copy(
                        showSuccessDialog = true,
                        groupName = it.value.groupName,
                    )
                }
            }
        }

        return Unit
    }
}
