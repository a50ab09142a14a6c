/*
 * Applies a physician's new liked state to both the filterA and filterC lists held by the view
 * model.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import app.mapping.AppMappers
import app.model.Physician
import state.LoadState as UiState

class UpdatePhysicianJob(
    private val viewModel: HomeScreenViewModel,
    private val physician: Physician,
    private val isLiked: Boolean
) {
    suspend operator fun invoke() {
        // Only a Success state is rebuilt, through withUpdatedSelection and then converted to a
        // persistent list. Any other state is written back unchanged.
        viewModel.filterA.value = viewModel.filterA.value.let { state ->
            if (state is UiState.Success) UiState.Success(
                AppMappers.asPersistentList(
                    viewModel.withUpdatedSelection(state.data, physician, isLiked)
                )
            ) else state
        }
        // filterC is updated on its own, so each list keeps its own load state.
        viewModel.filterC.value = viewModel.filterC.value.let { state ->
            if (state is UiState.Success) UiState.Success(
                AppMappers.asPersistentList(
                    viewModel.withUpdatedSelection(state.data, physician, isLiked)
                )
            ) else state
        }
    }
}
