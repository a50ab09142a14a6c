/*
 * Fills the form state with a language code and the user data.
 */
package healthcare.form

import ae.torvevik.vcp.ui.screen.healthcareform.HealthCareFormViewModel
import app.repository.LanguageRepository
import app.ui.model.Language

suspend fun UpdateUserDataContinuation(
    viewModel: HealthCareFormViewModel
) {
    // appRepo must be a LanguageRepository; English gives ENGL, any other language gives ARA.
    viewModel.formState.update {
        copy(
            selectedLanguage = if (
                (viewModel.appRepo as LanguageRepository).getSelectedLanguage() == Language.English
            ) "ENGL" else "ARA"
        )
    }
    val userData = viewModel.userRepository.getUser()
    // A null user leaves the existing userData untouched.
    userData?.let { viewModel.formState.update { copy(userData = it) } }
}
