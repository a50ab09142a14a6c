/*
 * Holds the goal-completion screen's summary, period, graph and progress states as
 * MutableStateFlows. At construction it launches three loaders, each built with this model, and
 * then requests the day graph for the current moment. A graph request first sets Loading, then
 * runs a one-shot repository query and maps Result.Error to Failure and Result.Success to Success.
 */
package ae.torvevik.pura.ui.screen.goal_compeletion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ProfileSource
import app.auth.SessionStore
import app.goal.DurationType
import app.goal.completion.GoalCompletionUIState
import app.goalcompletion.ui.ConnectedDeviceCoroutine
import app.goalcompletion.ui.GoalCompletionDataLoader
import app.goalcompletion.ui.LastConnectedDeviceCoroutine
import health.holder.HealthDataHolder as GoalSummaryUseCase
import health.holder.HealthDataProvider as GoalsUseCase
import app.goal.GoalCompletionGraph
import app.ui.widgets.PuraIconTabEnum
import summary.model.GoalCompletionDetails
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


    val _summaryState = MutableStateFlow(GoalCompletionUIState())


    val _periodState = MutableStateFlow<LoadState<GoalCompletionDetails>>(LoadState.Loading)


    val _graphDataState = MutableStateFlow<LoadState<GoalCompletionGraph>>(LoadState.Loading)


    val _progressState = MutableStateFlow<Float>(0f)
    /**
     * progressFlow is a read-only view of the progress value, while the progressState getter hands
     * out the writable flow itself.
     */
    val progressFlow = _progressState.asStateFlow()

    /** The states under the names the screen and its loaders read. */
    val summaryState get() = _summaryState
    val periodState get() = _periodState
    val graphDataState get() = _graphDataState
    val progressState get() = _progressState


    init {
        // Each launch builds its loader with this model in a separate coroutine, so no order among
        // the three loaders is fixed.
        viewModelScope.launch { LastConnectedDeviceCoroutine(this@GoalCompletionViewModel) }

        viewModelScope.launch { ConnectedDeviceCoroutine(this@GoalCompletionViewModel) }


        viewModelScope.launch { GoalCompletionDataLoader(this@GoalCompletionViewModel) }


        // Start and end come from two separate now() calls, so they can differ by a tiny amount.
        getGoalCompletionGraphData(DurationType.DAY, ZonedDateTime.now(), ZonedDateTime.now())
    }

    /**
     * A new call does not cancel an earlier one that is still running, so when requests overlap,
     * whichever finishes last sets the graph state.
     */
    fun getGoalCompletionGraphData(type: DurationType, startDate: ZonedDateTime, endDate: ZonedDateTime) {
        viewModelScope.launch {
            _graphDataState.value = LoadState.Loading
            when (val result =
                summaryRepo.healthDataRepo.getOneShotGoalCompletionGraphDetails(type, startDate, endDate)) {
                is Result.Error -> _graphDataState.value = LoadState.Failure(result.exception)
                is Result.Success -> _graphDataState.value = LoadState.Success(result.value)
            }
        }
    }


}
