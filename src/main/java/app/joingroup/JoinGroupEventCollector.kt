package app.joingroup

import ae.torvevik.pura.ui.screen.join_group.JoinGroupScreenViewModel
import app.model3.JoinGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import result.Result

/**
 * Collects the join-group results of the [JoinGroupScreenViewModel].
 * An error updates the view model's state, a success calls [onJoin].
 * @property viewModel
 * @property onJoin
 */
class JoinGroupEventCollector(
    private val viewModel: JoinGroupScreenViewModel,
    private val onJoin: (groupId: String, groupCode: String, email: String) -> Unit,
) : FlowCollector<Result<JoinGroup>> {

    /**
     * Emit
     *
     * @param value the join-group result.
     */
    override suspend fun emit(value: Result<JoinGroup>) {
        val joinGroupEvent = value
        if (joinGroupEvent is Result.Error) {
            val unwrappedMessage = joinGroupEvent.exception.message

            // errorMessage is given a non-null value even when the exception has no message.
            val message = unwrappedMessage ?: ""

            viewModel.uiStateFlow.update {
                it.copy(isShowError = true, errorMessage = message)
            }
        } else if (joinGroupEvent is Result.Success) {
            val response = joinGroupEvent.value

            val groupId = response.otpId

            // Code and email are read from the state when the result arrives, not from the values
            // captured at submit.
            val groupCode = viewModel.uiStateFlow.asStateFlow().value.groupCode.text

            val email = viewModel.uiStateFlow.asStateFlow().value.email.text

            // Callback function from view
            onJoin(groupId, groupCode, email)
        }
    }
}
