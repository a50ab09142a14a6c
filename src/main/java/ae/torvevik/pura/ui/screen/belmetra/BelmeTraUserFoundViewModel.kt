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

class BelmeTraUserFoundViewModel(
    private val userRepo: VerifyOtpService,
    private val belmeTraRepo: AuthSettingsUseCase,
    private val sessionRepo: SignInUseCase,
    val localUserRepository: SessionStore,
    private val userStore: ValidateSignUpFlowUseCase
) :
    ViewModel() {
    private val uiState: MutableStateFlow<BelmeTraUserFoundState> = MutableStateFlow(BelmeTraUserFoundState())
    private var timerJob: Job? = null

    private val timerChannel: Channel<Unit> = Channel()
    val timer = timerChannel.receiveAsFlow()

    private val resendChannel: Channel<Unit> = Channel()
    val resend = resendChannel.receiveAsFlow()

    private val verifyChannel: Channel<AuthState<Unit>> = Channel()
    val verify = verifyChannel.receiveAsFlow()

    private val navChannel: Channel<Unit> = Channel()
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
                        timer = time
                    )
                }
                delay(1000)  // Wait for 1 second
                time -= 1
                if (time < 0) break
            }
        }
    }

}
