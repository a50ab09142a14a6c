/*
 * Holds the sign-in screen's state in one MutableStateFlow and offers three one-shot event streams
 * for the screen to collect. Creation sets the default dial code at once, then in coroutines sets
 * the biometric flag from the biometric use case and emits the NON destination. validateInputs
 * checks the current password, email and phone fields, flags each failing field with an error
 * message, and returns whether all passed, while setError shows failures raised elsewhere.
 */
package ae.torvevik.pura.ui.screen.signin

import android.app.Application
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import app.common.PhoneNumberError
import app.ui.signin.SignInUiState
import app.usecase.BiometricUseCase
import app.usecase.SignInUseCase
import app.usecase.BelmeTraDestination
import app.usecase.validation.EmailValidator
import app.usecase.validation.PasswordValidator
import app.usecase.validation.ValidateSignUpFlowUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import login.LoginType

class SignInViewModel(
    private val passwordValidator: PasswordValidator,
    private val emailValidator: EmailValidator,
    val authRepository: SignInUseCase,
    internal val loginRepository: BiometricUseCase,
    private val belmeTraRepository: ValidateSignUpFlowUseCase,
    private val app: Application,
    private val localUserRepository: SessionStore,
    private val keyboardController: SoftwareKeyboardController,
) : AndroidViewModel(app) {
    private val _uiState = MutableStateFlow(SignInUiState())

    val uiState get() = _uiState

    /**
     * Each channel has no buffer, so every send suspends until a collector takes the value, and
     * receiveAsFlow hands each value to just one collector.
     */
    internal val _phoneState = Channel<Any>()
    val phoneEvents = _phoneState.receiveAsFlow()

    private val _emailState = Channel<Any>()
    val emailEvents = _emailState.receiveAsFlow()

    private val _passwordState = Channel<Any>()
    val passwordEvents = _passwordState.receiveAsFlow()

    private var _savedPhoneNumber = ""
    private var _savedEmail = ""

    init {
        // This runs apart from the dial-code update below, so the biometric flag arrives later,
        // and update merges it into whatever state is current then.
        viewModelScope.launch {
            val shouldShow = loginRepository.shouldShowBiometricOption(app)
            _uiState.update {
                it.copy(isBiometricEnabled = shouldShow)
            }
        }

        // It is set synchronously, so the dial code is already in uiState when the screen first
        // reads it.
        _uiState.update {
            it.copy(phoneNumberCode = it.phoneNumberCode.copy(value = "+971"))
        }
        // The NON destination goes out on the password channel, so passwordEvents carries
        // BelmeTraDestination values as well.
        updateBelmeTraDestination(BelmeTraDestination.NON)
    }

    /**
     * Only the error flag and exception change; the fields and their own error flags are kept.
     */
    fun setError(exception: Exception) {
        _uiState.update {
            it.copy(
                isShowError = true,
                errorException = exception,
            )
        }
    }

    /**
     * Sends the given UAE Pass destination as an event.
     *
     * @param belmeTraDestination The destination to emit.
     */
    fun updateBelmeTraDestination(belmeTraDestination: BelmeTraDestination) {
        // Launched because send suspends on the unbuffered channel, so a destination sent before
        // the screen collects passwordEvents waits here and does not block the caller.
        viewModelScope.launch {
            _passwordState.send(belmeTraDestination)
        }
    }

    /**
     * Validates the input fields based on the selected login option.
     *
     * This function validates the password and, depending on the `LoginType`
     * selected by the user, the email or the phone number field. It sets the
     * appropriate error states in the UI.
     */
    fun validateInputs(): Boolean {
        // Every check runs with no early return, so all failing fields are flagged in one pass; a
        // passing field is not reset, so an old error flag stays until changed elsewhere.
        var isValid = true
        if (passwordValidator.validator.validate(_uiState.value.password.value).not()) {
            _uiState.update {
                it.copy(
                    password =
                        it.password.copy(
                            isError = true,
                            invalidMessage = PhoneNumberError.INVALID_PASSWORD,
                        ),
                )
            }
            isValid = false
        }
        // The email check applies only to EMAIL logins, and for other types the email field is
        // left untouched.
        if (_uiState.value.loginType == LoginType.EMAIL) {
            // Validate email login option
            if (emailValidator.validate(_uiState.value.email.value).not()) {
                _uiState.update {
                    it.copy(
                        email =
                            it.email.copy(
                                isError = true,
                                invalidMessage = PhoneNumberError.INVALID_EMAIL,
                            ),
                    )
                }
                isValid = false
            }
        }
        // Validate phone number login option
        if (_uiState.value.loginType == LoginType.PHONE && _uiState.value.phoneNumberLibraryError.not()) {
            _uiState.update {
                it.copy(
                    phoneNumber =
                        it.phoneNumber.copy(
                            isError = true,
                            invalidMessage = PhoneNumberError.INVALID_PHONE_NUMBER,
                        ),
                )
            }
            isValid = false
        }
        // For example, an EMAIL login with a valid password and a bad email returns false with
        // only the email field flagged.
        return isValid
    }
}
