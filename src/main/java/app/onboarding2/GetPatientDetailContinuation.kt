/*
 * Moves the view model's page state to Loading, then to Success or Failure, based on a single
 * onboardingRepo result.
 */
package app.onboarding2

import ae.torvevik.vcp.ui.screen.vcp_onboarding.VCPOnBoardingViewModel
import result.Result
import state.LoadState

/**
 * Loads the patient details into the page state.
 */
suspend fun VCPOnBoardingViewModel.getPatientDetail() {
    // This is set before the repository call, so collectors see Loading while onboardingRepo runs.
    _pageState.value = LoadState.Loading

    when (val result = onboardingRepo()) {
        is Result.Success -> {
            _pageState.value = LoadState.Success(result.value)
        }

        is Result.Error -> {
            _pageState.value = LoadState.Failure(result.exception)
        }
    }
}
