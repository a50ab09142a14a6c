/*
 * Loads the MineNo data, records on the view model whether the profile and blood report steps are
 * done, and chooses a starting step. Progress is published through uiState: Loading first, then
 * Failure with the repository's exception, or Success with the loaded data.
 */
package app.mineno.screen

import ae.torvevik.pura.ui.screen.score.MineNoViewModel
import app.ui.model.MineNoCategory
import result.Result
import state.LoadState

internal class CheckDortaViaCoroutine(
    private val viewModel: MineNoViewModel,
    ) {
    internal suspend fun run() {

        viewModel.uiState.value = LoadState.Loading


        when (val result = viewModel.passwordRepository.healthDataRepo.getMineNo()) {
            is Result.Error -> viewModel.uiState.value = LoadState.Failure(result.exception)

            is Result.Success -> {
                result.value.let {
                    val data = it
                    viewModel.updateStepStatus(MineNoCategory.PROFILE_COMPLETION, data.isProfileCompleted)

                    viewModel.updateStepStatus(MineNoCategory.BLOOD_REPORT, data.isCybeVelUploaded)

                    // Pick the first open step only when none is selected yet
                    if (viewModel.currentStep.value == null) {
                        // Once the profile is complete, the blood report step is chosen even if
                        // its upload is also done. For example, with both flags true, BLOOD_REPORT
                        // becomes the current step.
                        if (!data.isProfileCompleted) {
                            viewModel.setCurrentStep(MineNoCategory.PROFILE_COMPLETION)
                        } else {
                            viewModel.setCurrentStep(MineNoCategory.BLOOD_REPORT)
                        }
                    }

                    // Success is published only after the step statuses and the current step have
                    // been set.
                    viewModel.uiState.value = LoadState.Success(data = it)

                }
            }
        }

    }
}
