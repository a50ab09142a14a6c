package app.changepassword

import ae.torvevik.pura.ui.screen.change_password.ChangePasswordViewModel
import kotlinx.coroutines.flow.update

/**
 * Submits the change-password request and sends its result to the event channel.
 */
internal class ChangePasswordCoroutine(
    private val viewModel: ChangePasswordViewModel
) {
    /**
     * The steps run in order. Channel.send may suspend, so isLoading stays true until the channel
     * accepts the result.
     */
    suspend operator fun invoke() {
        // Show the loading state while the request runs.
        viewModel.uiState.update {
            it.copy(
                isLoading = true
            )
        }

        // Read the entered passwords and delegate the request to the user repository.
        val result = viewModel.userRepository.changePassword(
            currentPassword = viewModel.uiState.value.currentPassword.text,
            newPassword = viewModel.uiState.value.newPassword.text,
            confirmPassword = viewModel.uiState.value.confirmPassword.text,
        )

        // Emit the repository result to the event channel.
        viewModel.eventChannel.send(result)

        // Stop loading after the request completes.
        viewModel.uiState.update {
            it.copy(
                isLoading = false
            )
        }
    }
}
