/*
 * Keeps the forgot-password form state, with the phone country code preset, and starts code
 * requests by email or by phone, each in its own coroutine in viewModelScope. Results travel as
 * events on a Channel read as a flow, so each event is consumed once.
 */
package ae.torvevik.pura.ui.screen.forget_password

import app.flow.x_2
import androidx.lifecycle.ViewModel
import app.usecase.AuthSettingsUseCase
import app.usecase.validation.PasswordValidationUseCase
import forgetpassword.ForgetPasswordState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.forgotpassword.createOtp
import app.forgotpassword.createOtpEmail

class ForgetPasswordViewModel(
    flow: x_2,
    val passwordRepo: PasswordValidationUseCase,
    internal val phoneRepo: AuthSettingsUseCase
) : ViewModel() {

    internal val _uiState = MutableStateFlow(ForgetPasswordState())
    val uiState: MutableStateFlow<ForgetPasswordState> get() = _uiState

    // Event Channel
    internal val _phoneEvents = Channel<ForgetPasswordEvent>()
    /**
     * With receiveAsFlow, collectors share the events and each event reaches only one of them. The
     * channel is unbuffered, so a sender suspends until something collects.
     */
    val phoneEvents = _phoneEvents.receiveAsFlow()

    init {
        _uiState.update {
            // Only the value field of the code is changed, by copying the current state; a code
            // chosen later replaces it.
            it.copy(phoneNumberCode = it.phoneNumberCode.copy(value = "+971"))
        }
    }

    /** Requests a forgot-password code for [email]; the outcome arrives on [phoneEvents]. */
    fun createOtpForEmail(email: String) {
        // Launched in viewModelScope, so the request is cancelled if the model is cleared before
        // it finishes.
        viewModelScope.launch { createOtpEmail(email) }
    }

    /** Requests a forgot-password code for [phoneNumber]; the outcome arrives on [phoneEvents]. */
    fun createOtpForPhone(phoneNumber: String) {
        viewModelScope.launch { createOtp(phoneNumber) }
    }
}
