/*
 * Posts the form's password, confirmation, mobile and uuid to setPassword with isLoading set for
 * the duration, then hands the response to matchEvents.
 */
package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import api.request.SetPasswordRequest
import kotlinx.coroutines.flow.update

suspend fun resetPasswordCoroutine(model: PasswordViewModel) {
    model.formState.update { it.copy(isLoading = true) }
    val formState = model.formState.value
    val response = model.userRepo.authRepo.setPassword(
        SetPasswordRequest(
            confirmPassword = formState.confirmPassword.value,
            mobile = formState.mobile,
            password = formState.password.value,
            uuid = formState.uuid
        )
    )
    model.matchEvents.send(response)
    // Runs only after send returns, so the loading flag also covers delivery.
    model.formState.update { it.copy(isLoading = false) }
}
