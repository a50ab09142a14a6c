/*
 * Loads insurance details from the patient repository into the form state, raising isLoading
 * around the call and recording an error flag and message when the call fails.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import kotlinx.collections.immutable.toPersistentList
import result.Result

suspend fun GetInsuranceDetailsContinuation(
    viewModel: HealthCareFormViewModel
) {
    viewModel.formState.update { copy(isLoading = true) }
    val result = viewModel.patientRepo.fetchFiles()
    when (result) {
        is Result.Success -> {
            viewModel.formState.update { copy(insuranceDetails = result.value.toPersistentList()) }
        }
        is Result.Error -> {
            viewModel.formState.update {
                copy(isError = true, errorMessage = result.exception.message ?: "")
            }
        }
    }
    // Runs after either branch, so loading ends on success and on error.
    viewModel.formState.update { copy(isLoading = false) }
}
