package app.height

import ae.torvevik.pura.ui.screen.height.HeightViewModel
import kotlinx.coroutines.flow.update
import profile.update.UpdateHeightRequest

internal class UpdateHeightCoroutine(
    private val viewModel: HeightViewModel,
) {
    suspend fun run() {
        viewModel._state.update {
            it.copy(isLoading = true)
        }

        // Height is read after loading is set and always sent with isHeightFeet false.
        val height = viewModel._state.value.height
        val result = viewModel.userRepo.updateHeight(
            UpdateHeightRequest(
                height = height,
                isHeightFeet = false
            )
        )

        // The result is sent as an event before loading clears.
        viewModel._events.send(result)

        viewModel._state.update {
            it.copy(isLoading = false)
        }
    }
}
