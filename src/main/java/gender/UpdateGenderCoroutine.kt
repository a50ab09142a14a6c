/*
 * Saves the gender held in state through the user repository, sends the result as an event and
 * wraps the call in the loading flag.
 */
package gender

import ae.torvevik.pura.ui.screen.gender.GenderViewModel
import kotlinx.coroutines.flow.update
import profile.update.UpdateGenderRequest

class UpdateGenderCoroutine(
    private val viewModel: GenderViewModel
) {
    suspend fun run() {
        viewModel.genderState.update { it.copy(isLoading = true) }

        val currentType = viewModel.genderState.value.genderType

        val result = viewModel.userRepo.updatePersonalInfo(
            UpdateGenderRequest(gender = currentType.code)
        )

        viewModel.genderEvents.send(result)

        // Skipped if the update or send throws, which leaves isLoading true.
        viewModel.genderState.update { it.copy(isLoading = false) }
    }
}
