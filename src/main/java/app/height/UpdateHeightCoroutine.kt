/*
 * Saves the view model's current height through the user repository. It marks the height state as
 * loading first, reports the outcome on heightEvents, then clears loading.
 */
package app.height

import ae.torvevik.pura.ui.screen.height.HeightViewModel
import kotlinx.coroutines.flow.update
import profile.update.UpdateHeightRequest
import result.Result

internal class UpdateHeightCoroutine(
    private val viewModel: HeightViewModel,
) {
    suspend fun run() {
        viewModel._heightState.update {
            it.copy(isLoading = true)
        }

        val height = viewModel._heightState.value.height
        val result = viewModel.userRepo.updateContactInfo(
            UpdateHeightRequest(
                height = height,
                isHeightFeet = false
            )
        )

        // A success is rebuilt to carry the saved height, and any other result is cast to
        // Result.Error and sent unchanged.
        viewModel.heightEvents.send(if (result is Result.Success) Result.Success(height) else result as Result.Error)

        viewModel._heightState.update {
            it.copy(isLoading = false)
        }
    }
}
