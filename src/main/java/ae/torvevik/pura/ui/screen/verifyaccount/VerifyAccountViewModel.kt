/*
 * Drives account verification: uiState holds the chosen OTP type and a resend countdown, and four
 * channels pass one-off results to the screen as flows. The countdown starts when the view model
 * is built and restarts on every resendCode, which also launches createOtp with this view model.
 */
package ae.torvevik.pura.ui.screen.verifyaccount

import androidx.lifecycle.ViewModel
import api.request.OtpType
import app.auth.response2.VerifyOtpResponse
import app.challenge2.GeneralResponseModel
import app.health2.MessageModel
import app.health2.UserProfile
import app.usecase.AuthSettingsUseCase
import app.usecase.VerifyOtpService
import app.util2.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import result.Result
import ui.verifyaccount.otp.createOtp
import verify.account.state.VerifyAccountState

class VerifyAccountViewModel(
    val accountRepository: VerifyOtpService,
    val sessionRepository: AuthSettingsUseCase
) : ViewModel() {
    val uiState = MutableStateFlow(VerifyAccountState())
    private var timerJob: Job? = null
    fun resendCode() {
        startTimer()
        AppUtils.getViewModelScope(this).launch {
            createOtp(this@VerifyAccountViewModel)
        }
    }

    private fun startTimer() {
        // Without this cancel, a resend would leave two loops writing timerText at once; with it,
        // a resend at 42 restarts from 60.
        timerJob?.cancel()
        // Counts down from 60 to 0, publishing each second to the state
        timerJob = AppUtils.getViewModelScope(this).launch {
            val timer = 60
            (timer downTo 0).forEach { counter ->
                uiState.update { it.copy(timerText = counter) }
                // Sixty-one values, 60 through 0, go out one second apart, and the job ends one
                // second after 0 is shown.
                delay(1000)
            }
        }
    }

    fun setError(otpType: OtpType) {
        uiState.update { it.copy(otpType = otpType) }
    }

    /**
     * These channels are rendezvous channels, so a send suspends until the screen collects, and
     * receiveAsFlow gives each value to only one collector.
     */
    val resendChannel: Channel<Result<VerifyOtpResponse>> = Channel()
    val resendFlow = resendChannel.receiveAsFlow()

    val otpChannel: Channel<Result<MessageModel>> = Channel()
    val otpFlow = otpChannel.receiveAsFlow()

    val errorChannel = Channel<Result<GeneralResponseModel<JsonElement?>>>()
    val errorFlow = errorChannel.receiveAsFlow()

    val navigationChannel: Channel<Result<UserProfile>> = Channel()
    val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * This sits below every property because, if it ran before the timerJob initializer, that null
     * would overwrite the first countdown's job.
     */
    init {
        startTimer()
    }
}
