/*
 * Reads the stored language from the view model's preferences, cast to LanguageRepository, and
 * writes it into selectedLanguage.
 */
package app.language.screen

import ae.torvevik.pura.ui.screen.language.LanguageViewModel
import app.repository.LanguageRepository

class GetSelectedLanguageCoroutine(
    private val viewModel: LanguageViewModel
) {
    suspend operator fun invoke() {
        viewModel.selectedLanguage.value =
            (viewModel.preferences as LanguageRepository).getSelectedLanguage()
    }
}
