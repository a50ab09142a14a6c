package ae.torvevik.pura.ui.screen.goal_compeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.duration.DurationType
import app.goal.completion.GoalCompletionUIState
import app.goalcompletion.ui.ConnectedDeviceCoroutine
import app.goalcompletion.ui.GoalCompletionDataLoader
import app.goalcompletion.ui.LastConnectedDeviceCoroutine
import app.health.holder.GoalSummaryUseCase
import app.health.holder.GoalsUseCase
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import result.Result
import state.LoadState

class GoalCompletionViewModel(
    val goalsRepo: GoalsUseCase,
    val summaryRepo: GoalSummaryUseCase,
    val devicesRepo: ProfileSource,
    val userRepository: SessionStore,
) : ViewModel() {


    /**
     * The loader coroutines below receive this view model, so these states are public.
     */
    val _summaryState = MutableStateFlow(GoalCompletionUIState())


    /**
     * Period and graph states start as Loading, so the screen shows progress before the first
     * result.
     */
    val _periodState = MutableStateFlow<LoadState<*>>(LoadState.Loading)


    val _graphDataState = MutableStateFlow<LoadState<*>>(LoadState.Loading)


    val _progressState = MutableStateFlow<Float>(0f)
    val progressFlow = _progressState.asStateFlow()


    init {
        // The three loaders run concurrently in viewModelScope without waiting for each other, and
        // all are cancelled when the view model is cleared.
        viewModelScope.launch(block = LastConnectedDeviceCoroutine(this, null))

        viewModelScope.launch(block = ConnectedDeviceCoroutine(this, null))


        viewModelScope.launch(block = GoalCompletionDataLoader(this, null))


        getGoalCompletionGraphData(DurationType.DAY, ZonedDateTime.now(), ZonedDateTime.now())
    }

    /**
     * Each call resets the graph to Loading, then publishes Failure or Success. Earlier calls are
     * not cancelled, so the last one to finish sets the state.
     */
    fun getGoalCompletionGraphData(type: DurationType, startDate: ZonedDateTime, endDate: ZonedDateTime) {
        viewModelScope.launch {
            _graphDataState.value = LoadState.Loading
            when (val result =
                summaryRepo.healthDataRepo.getEntriesInRange(type, startDate, endDate)) {
                is Result.Error -> _graphDataState.value = LoadState.Failure(result.exception)
                is Result.Success -> _graphDataState.value = LoadState.Success(result.value)
            }
        }
    }


}
