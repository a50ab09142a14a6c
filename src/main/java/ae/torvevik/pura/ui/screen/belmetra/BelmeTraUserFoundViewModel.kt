/*
 * Keeps the state of a code-entry screen for a found account. A countdown starts on construction,
 * and setters fill in the account fields. Each action launches a job object that is handed this
 * view model, so the job can reach its repositories, state and channels. Results leave through
 * four unbuffered channels, each exposed as a flow, so a send waits until the screen collects it.
 */
package ae.torvevik.pura.ui.screen.belmetra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SessionStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.zenterel.BelmeTraUserFoundState
import app.usecase.AuthSettingsUseCase
import app.usecase.SignInUseCase
import app.usecase.VerifyOtpService
import app.usecase.validation.ValidateSignUpFlowUseCase
import belmetra.screen.CheckNextDestination
import belmetra.screen.CreateOtpJob
import belmetra.screen.SignInJob
import belmetra.screen.VerifyOtpJob
import app.navigation2.Screen

class BelmeTraUserFoundViewModel(
    internal val userRepo: VerifyOtpService,
    internal val belmeTraRepo: AuthSettingsUseCase,
    internal val sessionRepo: SignInUseCase,
    val localUserRepository: SessionStore,
    internal val userStore: ValidateSignUpFlowUseCase
) :
    ViewModel() {
    /**
     * Each change here goes through update, which reapplies the copy if another writer changed the
     * value in the meantime, so the timer's ticks and the setters don't drop each other's fields.
     */
    val uiState: MutableStateFlow<BelmeTraUserFoundState> = MutableStateFlow(BelmeTraUserFoundState())
    private var timerJob: Job? = null

    /**
     * This is a rendezvous channel: send suspends until a collector of timer receives, and
     * receiveAsFlow hands each value to one collector only.
     */
    internal val timerChannel: Channel<AuthState<*>> = Channel()
    val timer = timerChannel.receiveAsFlow()

    internal val resendChannel: Channel<AuthState<*>> = Channel()
    val resend = resendChannel.receiveAsFlow()

    internal val verifyChannel: Channel<AuthState<*>> = Channel()
    val verify = verifyChannel.receiveAsFlow()

    internal val navChannel: Channel<Screen?> = Channel()
    val navigation = navChannel.receiveAsFlow()

    init {
        startTimer()
    }

    fun hideLoading() {
        uiState.update { it.copy(isLoading = false) }
    }

    fun showLoading() {
        uiState.update { it.copy(isLoading = true) }
    }

    private fun startTimer() {
        var time = 60

        // Cancels any running countdown first, so two loops never write timerText at once.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            while (true) {
                uiState.update { uiState ->
                    uiState.copy(
                        timerText = time
                    )
                }
                delay(1000)  // Wait for 1 second
                time -= 1
                // The screen shows 60 down to 0: after 0 is shown and a second passes, time
                // becomes -1 and the loop ends, about 61 seconds in all.
                if (time < 0) break
            }
        }
    }

    fun setBelmeTraUuid(uuid: String) = uiState.update { it.copy(belmeTraUuid = uuid) }

    fun setUserName(userName: String) = uiState.update { it.copy(userName = userName) }

    fun setEmail(email: String, phoneNumber: String) = uiState.update { it.copy(email = email, phoneNumber = phoneNumber) }

    /** Sends a code to the user name (CreateOtpJob); the result goes to [resend]. */
    fun createOTP() {
        viewModelScope.launch {
            CreateOtpJob(this@BelmeTraUserFoundViewModel)()
            // Runs after the job's call returns, so the loading state ends when the request
            // finishes.
            hideLoading()
        }
    }

    /** Checks the entered digits (VerifyOtpJob); the result goes to [timer]. */
    fun verifyOtp(digits: List<Int>) {
        // Set before the job launches so the job reads the new code; digits [1, 2, 3, 4] are
        // joined with no separator into "1234".
        uiState.update { it.copy(otpValue = it.otpValue.copy(value = digits.joinToString(""))) }
        viewModelScope.launch { VerifyOtpJob(this@BelmeTraUserFoundViewModel)() }
    }

    /** After the sign-in, sends the next step of the sign-up flow (null: none left) to the screen. */
    fun checkNextDestination() {
        viewModelScope.launch { CheckNextDestination(this@BelmeTraUserFoundViewModel)() }
    }

    /** A verified code signs the found account in with UAE Pass (SignInJob); the result goes to [verify]. */
    fun onTimerSuccess() {
        viewModelScope.launch { SignInJob(this@BelmeTraUserFoundViewModel)() }
    }

}
