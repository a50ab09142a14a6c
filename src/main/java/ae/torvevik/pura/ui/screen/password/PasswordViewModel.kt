/*
 * Validates the set-password form kept in formState. The password is checked against
 * PasswordValidator and the confirmation against the password, and each failing field is marked
 * with an error and a message. Two rendezvous channels expose one-shot events to the screen as
 * flows.
 */
package ae.torvevik.pura.ui.screen.password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.common.PhoneNumberError
import app.repository.impl.SettingStorageRepoImp
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.password.state.PasswordState
import app.usecase.BiometricUseCase
import app.usecase.SetPasswordUseCase
import validation.PasswordValidator

class PasswordViewModel(
    private val passwordValidator: PasswordValidator,
    val userRepo: SetPasswordUseCase,
    val settingsRepo: SettingStorageRepoImp,
    val authRepo: BiometricUseCase,
    val appContext: Application
) : AndroidViewModel(appContext) {
    /**
     * Typed Any, so the channel can carry any kind of event value.
     */
    val passwordEvents = Channel<Any>()
    val passwordFlow = passwordEvents.receiveAsFlow()
    val matchEvents = Channel<Any>()
    val matchFlow = matchEvents.receiveAsFlow()
    val formState = MutableStateFlow(PasswordState())


    /**
     * Both checks always run, so the user sees every error in one pass; a field that passes is not
     * reset here, so an earlier error flag stays set.
     */
    fun validateForm(): Boolean {
        val isValid = passwordValidator.validate(formState.value.password.value)
        if (!isValid) {
            formState.update {
                it.copy(
                    password = it.password.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.INVALID_PASSWORD
                    )
                )
            }
        }
        // Reads formState again after the update above, which changed only error fields, so the
        // compared texts are unchanged; two empty fields count as a match.
        val isMatch = formState.value.confirmPassword.value == formState.value.password.value
        if (!isMatch) {
            formState.update {
                it.copy(
                    confirmPassword = it.confirmPassword.copy(
                        isError = true,
                        invalidMessage = PhoneNumberError.PASSWORD_NOT_MATCHED
                    )
                )
            }

        }
        return isValid && isMatch
    }
}
