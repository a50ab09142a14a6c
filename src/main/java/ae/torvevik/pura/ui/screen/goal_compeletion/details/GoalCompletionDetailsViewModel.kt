package ae.torvevik.pura.ui.screen.goal_compeletion.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.health.holder.GoalDetailsUseCase
import goalcompletion.details.GoalCompletionDataLoad
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.LoadState

class GoalCompletionDetailsViewModel(val goalRepo: GoalDetailsUseCase) : ViewModel() {


    val _detailsState = MutableStateFlow<LoadState<*>>(LoadState.Loading)
    init {
       // Loading starts from the first day of the current month. The time of day and zone are kept
       // from now().
       viewModelScope.launch(
           block = GoalCompletionDataLoad(
               this, ZonedDateTime.now().withDayOfMonth(1), null,
           )
       )
    }

}
