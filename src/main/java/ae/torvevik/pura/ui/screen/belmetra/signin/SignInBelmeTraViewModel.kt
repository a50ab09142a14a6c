/*
 * Checks a sign-in form for the screen. Construction sets the dialing code to +971, and the
 * validateCredentials getter checks the form again on every read, writing error flags into uiState
 * as it goes. Navigation targets and sign-in results reach the screen through two unbuffered
 * channels, each exposed as a flow.
 */
package ae.torvevik.pura.ui.screen.belmetra.signin

import android.content.Context
import androidx.lifecycle.ViewModel
import app.navigation2.Screen
import app.auth.SessionStore
import app.common.PhoneNumberError
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import login.LoginType
import signin.uistate.SignInUaeUiState
import app.usecase.SignInUseCase
import app.usecase.validation.PasswordValidator as CredentialValidator
import validation.EmailValidator
import app.usecase.validation.ValidateSignUpFlowUseCase
import app.health2.ModelWithMessage
import app.health2.UserMain
import result.Result

class SignInBelmeTraViewModel(
    private val credentialValidator: CredentialValidator,
    private val emailValidator: EmailValidator,
    internal val userRepo: SignInUseCase,
    internal val authStore: ValidateSignUpFlowUseCase,
    val localUserRepository: SessionStore,
    context: Context
) : ViewModel() {

    val uiState: MutableStateFlow<SignInUaeUiState> = MutableStateFlow(SignInUaeUiState())

    init {
        uiState.update { currentState ->
            currentState.copy(
                phoneNumberCode = currentState.phoneNumberCode.copy(value = "+971")
            )
        }
    }

    /**
     * This is a rendezvous channel: send waits until the screen collects, and a null screen can be
     * sent.
     */
    internal val eventChannel: Channel<Screen?> = Channel()
    val event = eventChannel.receiveAsFlow()

    /**
     * Carries each sign-in result, wrapped in Result, to a single collector of results; a send
     * suspends until it is received.
     */
    internal val resultChannel: Channel<Result<ModelWithMessage<UserMain>>> = Channel()
    val results = resultChannel.receiveAsFlow()

    /**
     * Reading this changes state: each check that fails marks its field with an error and a
     * message, and no check clears a flag left by an earlier read. The password is always checked,
     * and the email only for EMAIL logins. Every applicable check runs even after one fails, so
     * all bad fields are flagged in one pass. Example: an EMAIL login with a good password and a
     * bad email flags only the email and returns false.
     */
    val validateCredentials: Boolean
        get() {
            var isValid = true

            // Validate password
            if (!credentialValidator.validator.validate(uiState.value.password.value)) {
                uiState.update {
                    it.copy(
                        password = it.password.copy(
                            isError = true,
                            invalidMessage = PhoneNumberError.INVALID_PASSWORD
                        )
                    )
                }
                isValid = false
            }

            // Validate email only if login type is email
            if (uiState.value.loginType == LoginType.EMAIL && !emailValidator.validate(uiState.value.email.value)) {
                uiState.update {
                    it.copy(
                        email = it.email.copy(
                            isError = true,
                            invalidMessage = PhoneNumberError.INVALID_EMAIL
                        )
                    )
                }
                isValid = false
            }

            // Validate phone number only if login type is phone
            if (uiState.value.loginType == LoginType.PHONE && !uiState.value.phoneNumberLibraryError) {
                uiState.update {
                    it.copy(
                        phoneNumber = it.phoneNumber.copy(
                            isError = true,
                            invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER
                        )
                    )
                }
                isValid = false
            }

            return isValid
        }

    fun onDismissError() = uiState.update { it.copy(isShowError = false) }

    fun onDismissSuccess() = uiState.update { it.copy(isShowSuccess = false) }
}
