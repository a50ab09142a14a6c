/*
 * Fetches goal completion details for one time through the view model's repository and publishes
 * the outcome in detailsState. The state moves to Loading first, then to Failure with the
 * exception or to Success with the result turned into an immutable list.
 */
package goalcompletion.details

import ae.torvevik.pura.ui.screen.goal_compeletion.details.GoalCompletionDetailsViewModel
import java.time.ZonedDateTime
import kotlinx.collections.immutable.toImmutableList
import result.Result
import state.LoadState

/**
 * - Loads the goal completion data for [time] into the view model's details state.
 */
class GoalCompletionDataLoad(
    val viewModel: GoalCompletionDetailsViewModel,
    val time: ZonedDateTime
) {
    suspend fun load() {
        // Set before the request so observers show loading while it runs.
        viewModel.detailsState.value = LoadState.Loading

        when (val result = viewModel.goalRepo.healthDataRepo.getDateRangeGoalCompletionDetails(time)) {
            is Result.Error -> viewModel.detailsState.value = LoadState.Failure(result.exception)
            is Result.Success -> viewModel.detailsState.value = LoadState.Success(result.value.toImmutableList())
        }
    }
}
