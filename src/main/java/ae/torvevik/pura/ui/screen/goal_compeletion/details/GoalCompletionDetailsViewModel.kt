/*
 * Holds a LoadState list of goal-completion details. The list is filled by GoalCompletionDataLoad,
 * which is given this model and a start time, first at construction and again on each loadTime
 * call.
 */
package ae.torvevik.pura.ui.screen.goal_compeletion.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import health.holder.HealthDataAccessor as GoalDetailsUseCase
import goalcompletion.details.GoalCompletionDataLoad
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.LoadState
import summary.model.GoalCompletionDetails

class GoalCompletionDetailsViewModel(val goalRepo: GoalDetailsUseCase) : ViewModel() {


    val detailsState = MutableStateFlow<LoadState<ImmutableList<GoalCompletionDetails>>>(LoadState.Loading)
    init {
       viewModelScope.launch {
           // withDayOfMonth(1) keeps the time of day and the zone, so day 17 at 14:05 becomes day
           // 1 at 14:05.
           GoalCompletionDataLoad(
               this@GoalCompletionDetailsViewModel, ZonedDateTime.now().withDayOfMonth(1),
           ).load()
       }
    }

    /** Loads the month from [time] (a date picked on the screen) into [detailsState]. */
    fun loadTime(time: ZonedDateTime) {
        // Earlier loads are not cancelled, so when loads overlap, the last one to finish decides
        // the final state.
        viewModelScope.launch { GoalCompletionDataLoad(this@GoalCompletionDetailsViewModel, time).load() }
    }

}
