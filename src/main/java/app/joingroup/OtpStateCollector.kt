/*
 * Receives each result of the view model's timer flow. An error goes to showError with its
 * message, or an empty string if there is none. A success copies the returned otpId into
 * otpUiState, so later verification uses that OTP id in place of the one the screen was opened
 * with.
 */
package app.joingroup

import ae.torvevik.pura.ui.screen.join_group.JoinGroupOtpScreenViewModel
import app.model3.JoinGroup
import result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class OtpStateCollector(private val model: JoinGroupOtpScreenViewModel) : FlowCollector<Result<JoinGroup>> {
    override suspend fun emit(value: Result<JoinGroup>) {
        when(val it = value) {
            is Result.Error -> {
                model.showError(it.exception.message.orEmpty())
            }
            is Result.Success -> {
                val data = it.value
                model.otpUiState.update { state ->
                    state.copy(
                        otpId = data.otpId,
                    )
                }
            }
        }

        return Unit
    }
}
