/*
 * Runs the first-time password submission: it sends the form's mobile, uuid, password and
 * confirmation to userRepo.invokeSetPassword and passes the result to passwordEvents.
 */
package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import kotlinx.coroutines.flow.update

class SetPasswordFirstTimeTask(
    private val viewModel: PasswordViewModel
) {
    suspend operator fun invoke(){

        // isLoading is set before the repository call and is cleared only after the result has
        // been sent.
        viewModel.formState.update { it.copy(isLoading = true) }
        val result = viewModel.userRepo.invokeSetPassword(
            viewModel.formState.value.mobile,
            viewModel.formState.value.uuid,
            viewModel.formState.value.password.value,
            viewModel.formState.value.confirmPassword.value
        )
        viewModel.passwordEvents.send(result)
        viewModel.formState.update { it.copy(isLoading = false) }
    }
}
