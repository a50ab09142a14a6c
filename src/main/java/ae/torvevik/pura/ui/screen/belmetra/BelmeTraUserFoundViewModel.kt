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
import api.request.CreateOTPRequest
import api.request.VerifyOTPRequest
import app.navigation2.Screen
import result.Result

class BelmeTraUserFoundViewModel(
    private val userRepo: VerifyOtpService,
    private val belmeTraRepo: AuthSettingsUseCase,
    private val sessionRepo: SignInUseCase,
    val localUserRepository: SessionStore,
    private val userStore: ValidateSignUpFlowUseCase
) :
    ViewModel() {
    val uiState: MutableStateFlow<BelmeTraUserFoundState> = MutableStateFlow(BelmeTraUserFoundState())
    private var timerJob: Job? = null

    private val timerChannel: Channel<AuthState<Unit>> = Channel()
    val timer = timerChannel.receiveAsFlow()

    private val resendChannel: Channel<AuthState<Unit>> = Channel()
    val resend = resendChannel.receiveAsFlow()

    private val verifyChannel: Channel<AuthState<Unit>> = Channel()
    val verify = verifyChannel.receiveAsFlow()

    private val navChannel: Channel<Screen> = Channel()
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
        // Counts down from 60. The state shows 60 first, then one less after each second, and
        // reaches 0 after 60 seconds. The loop ends one second after 0 is shown, so 61 values are
        // emitted.
        var time = 60

        // Cancelling the previous job first keeps a single countdown writing to timer, so a
        // restart begins again from 60.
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
                if (time < 0) break
            }
        }
    }

    fun setBelmeTraUuid(uuid: String) = uiState.update { it.copy(belmeTraUuid = uuid) }

    fun setUserName(userName: String) = uiState.update { it.copy(userName = userName) }

    fun setEmail(email: String, phoneNumber: String) = uiState.update { it.copy(email = email, phoneNumber = phoneNumber) }

    /** Sends a new code to the user name by SMS; on success the countdown starts again from 60. */
    fun createOTP() {
        viewModelScope.launch {
            showLoading()
            val result = userRepo.createOtp(CreateOTPRequest(uiState.value.userName, uiState.value.otpType))
            hideLoading()
            if (result is Result.Success) startTimer()
            resendChannel.send(if (result is Result.Error) result else Result.Success(Unit))
        }
    }

    /** Checks the entered digits against the code sent to the user name. */
    fun verifyOtp(digits: List<Int>) {
        viewModelScope.launch {
            showLoading()
            val otp = digits.joinToString("").toIntOrNull() ?: 0
            val result = userRepo.verifyOtp(VerifyOTPRequest(otp = otp, userName = uiState.value.userName))
            hideLoading()
            verifyChannel.send(if (result is Result.Error) result else Result.Success(Unit))
        }
    }

    /** After a verified code, sends the next step of the sign-up flow, if any, to the screen. */
    fun checkNextDestination() {
        viewModelScope.launch { userStore()?.let { navChannel.send(it) } }
    }

    fun onTimerSuccess() = startTimer()

}
