/*
 * Sets isLoading, sends the state's weight (isWeightPound false) through
 * healthRepository.updateEmirate, forwards the result to weightChannel, then clears isLoading.
 */
package app.ui.weight

import ae.torvevik.pura.ui.screen.weight.WeightViewModel
import kotlinx.coroutines.flow.update
import profile.update.UpdateWeightRequest

suspend fun updateWeight(viewModel: WeightViewModel) {
    viewModel.uiState.update { currentState ->
        currentState.copy(
            isLoading = true
        )
    }

    // The weight is read after the loading update, so it is the value held when the request is
    // built.
    val request = UpdateWeightRequest(
        isWeightPound = false,
        weight = viewModel.uiState.value.weight,
    )

    val response = viewModel.healthRepository.updateEmirate(request)
    viewModel.weightChannel.send(response)
    viewModel.uiState.update { currentState ->
        currentState.copy(isLoading = false)
    }
}
