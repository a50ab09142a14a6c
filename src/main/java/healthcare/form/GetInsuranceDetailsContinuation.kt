package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import result.Result

suspend fun GetInsuranceDetailsContinuation(
    viewModel: HealthCareFormViewModel
) {
    // isLoading is set before the call and cleared after either outcome.
    viewModel.formState.update { copy(isLoading = true) }
    val result = viewModel.patientRepo.getInsuranceDetails()
    when (result) {
        is Result.Success -> {
            viewModel.formState.update { copy(insuranceDetails = result.value) }
        }
        is Result.Error -> {
            viewModel.formState.update {
                // An exception without a message still sets isError, with an empty errorMessage.
                copy(isError = true, errorMessage = result.exception.message ?: "")
            }
        }
    }
    viewModel.formState.update { copy(isLoading = false) }
}
