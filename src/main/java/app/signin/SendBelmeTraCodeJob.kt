/*
 * Checks the entered BelmeTra code through the auth repository and chooses where the user goes
 * next. The loading flag is raised before the call and cleared after both the success and error
 * branches. A success stores the returned BelmeTra user data and picks a destination from the
 * verified flag, while an error is handed to the view model's setError.
 */
package app.signin

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import app.health2.UserMain
import app.usecase.BelmeTraDestination
import kotlinx.coroutines.flow.update
import phoneformat.PhoneFormatter
import result.Result

class SendBelmeTraCodeJob(
    private val model: SignInViewModel
) {

    suspend fun run() {
        model.uiState.update { it.copy(isLoading = true) }
        when(val it = model.authRepository.verifyBelmeTraCode(model.uiState.value.belmeTraCode)){
            is Result.Success -> {
                // A success with null data changes neither the state nor the destination; only the
                // loading flag is reset afterwards.
                it.value.data?.let { user ->
                    model.uiState.update { currentState ->
                        currentState.copy(belmeTraUserData = user.belmeTraUserData)
                    }
                    // Built here but never invoked in this flow
                    val fillContactFields: (UserMain) -> Unit = { _ ->
                        model.uiState.update { currentState ->
                            currentState.copy(
                                phoneNumber = currentState.phoneNumber.copy(value = PhoneFormatter.formatInternational(model.getApplication(),user.userData?.mobile?:"").replace("+","")),
                                phoneNumberCode = currentState.phoneNumberCode.copy(value = PhoneFormatter.formatLocal(model.getApplication(),user.userData?.mobile?:"")),
                                email = currentState.email.copy(value = user.userData?.email?:"")
                            )
                        }
                    }
                    // A missing userData or isVerified counts as false, so such a user goes to the
                    // new-user dialog.
                    val usercode = user.userData?.isVerified?:false
                    model.updateBelmeTraDestination(if (usercode) BelmeTraDestination.VERIFIED_USER else BelmeTraDestination.NEW_USER_DIALOG)

                }
            }
            is Result.Error -> model.setError(it.exception)
        }
        model.uiState.update { currentState ->
            currentState.copy(isLoading = false)
        }

    }
}
