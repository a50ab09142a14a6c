/*
 * Posts the form's password, confirmation, mobile and uuid to setPasswordForEmail with isLoading
 * set for the duration, then hands the response to matchEvents.
 */
package password.tasks

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import api.request.SetPasswordEmailRequest
import kotlinx.coroutines.flow.update

suspend fun resetPasswordForEmailCoroutine(model: PasswordViewModel) {
    model.formState.update { it.copy(isLoading = true) }
    // Read after the update, so this snapshot already has isLoading set to true.
    val formState = model.formState.value
    val response = model.userRepo.authRepo.setPasswordForEmail(
        SetPasswordEmailRequest(
            confirmPassword = formState.confirmPassword.value,
            mobile = formState.mobile,
            password = formState.password.value,
            uuid = formState.uuid
        )
    )
    model.matchEvents.send(response)
    model.formState.update { it.copy(isLoading = false) }
}
