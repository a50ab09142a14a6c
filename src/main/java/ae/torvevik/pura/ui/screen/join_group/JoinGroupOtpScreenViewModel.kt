/*
 * Drives the group-join code screen. A countdown writes its value into otpUiState, and the resend
 * and verify actions launch helper functions in viewModelScope, passing this view model to them.
 * Results come back as one-shot events on two channels exposed as flows. otpUiState also holds the
 * error flag and message for the screen.
 */
package ae.torvevik.pura.ui.screen.join_group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.joingroup.state.JoinGroupOtpScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.health.repo.MeasurementRepository
import app.joingroup.joinGroup
import app.joingroup.verifyOtpJoinGroup
import app.model3.JoinGroup
import app.model3.JoinGroupOtp
import result.Result

class JoinGroupOtpScreenViewModel(
    internal val joinGroupRepo: MeasurementRepository,
) : ViewModel() {
    /**
     * The default channel is rendezvous, so each send waits for a receiver. Through receiveAsFlow
     * each result reaches a single collector once and is not replayed.
     */
    val timerEvents = Channel<Result<JoinGroup>>()
    val timerFlow = timerEvents.receiveAsFlow()
    /**
     * Keeps the running countdown so that a restart can cancel it first.
     */
    private var timerJob: Job? = null
    val otpEvents = Channel<Result<JoinGroupOtp>>()
    val otpFlow = otpEvents.receiveAsFlow()

    val otpUiState = MutableStateFlow(JoinGroupOtpScreenState())

    init {
        // The countdown starts as soon as the view model is created.
        startTimer()
    }

    fun startTimer() {
        // Cancelling first stops two countdowns from writing timerText at the same time.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Counts down from 60 to 0, publishing each value once per second
            var remaining = 60
            // repeat(61) publishes 60, 59 … 0, holding each for a second; 0 appears after 60
            // seconds, the job ends a second later, and the final value of -1 is never published.
            repeat(remaining + 1) {
                otpUiState.update { it.copy(timerText = remaining) }
                delay(1000)
                remaining--
            }
        }
    }

    fun showError(error: String) {
        otpUiState.update {
            it.copy(
                isShowError = true,
                errorMessage = error
            )
        }
    }

    /** Sends a new code to the e-mail; a new otpId comes out of [timerFlow]. */
    fun resendOtp() {
        viewModelScope.launch { joinGroup(this@JoinGroupOtpScreenViewModel) }
    }

    /** Checks the code typed; the group joined comes out of [otpFlow]. */
    fun verifyOtp() {
        viewModelScope.launch { verifyOtpJoinGroup(this@JoinGroupOtpScreenViewModel) }
    }
}
