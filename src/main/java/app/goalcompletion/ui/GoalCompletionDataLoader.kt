/*
 * Loads one day of goal completion details and publishes the outcome to periodState as a
 * LoadState.
 */
package app.goalcompletion.ui

import ae.torvevik.pura.ui.screen.goal_compeletion.GoalCompletionViewModel
import state.LoadState
import result.Result

suspend fun GoalCompletionDataLoader(

    viewModel: GoalCompletionViewModel

) {

    // Set before the suspending call, so observers show loading while the call runs.
    viewModel.periodState.value =
        LoadState.Loading

    val result =
        viewModel.goalsRepo.healthDataRepo
            .getOneDayGoalCompletionDetails(null)

    // Any result that is neither Error nor Success leaves periodState at Loading.
    when (result) {

        is Result.Error ->

            viewModel.periodState.value =
                LoadState.Failure(
                    result.exception
                )

        is Result.Success ->

            viewModel.periodState.value =
                LoadState.Success(result.value)

        else -> Unit

    }

}
