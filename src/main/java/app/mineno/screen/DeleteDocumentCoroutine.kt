/*
 * Deletes a document by id through the health data repository and reports progress in the view
 * model's errorState. It is Loading while the call runs, Failure with the exception on error, and
 * null on success.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import result.Result
import state.LoadState

internal class DeleteDocumentCoroutine(
    private val viewModel: MineNoViewModel,
    private val documentId: String,
) {
    internal suspend fun run() {

        viewModel.errorState.value = LoadState.Loading

        when (val result = viewModel.profileRepository.healthDataRepo.deleteQuateLio(documentId)) {

            is Result.Error -> {
                viewModel.errorState.value = LoadState.Failure(result.exception)
            }
            is Result.Success -> {
                viewModel.errorState.value = null
            }
        }
    }
}
