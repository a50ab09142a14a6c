/*
 * Persists the chosen language's code under TypedKey.SelectedLanguage through the repository's
 * storage manager, then sends the language on the view model's events channel.
 */
package app.language.screen

import ae.torvevik.pura.ui.screen.language.LanguageViewModel
import app.ui.model.Language
import app.prefs.keys.TypedKey
import app.repository.LanguageRepository

class SetSelectedLanguageCoroutine(
    private val viewModel: LanguageViewModel,
    private val language: Language
) {
    suspend operator fun invoke() {
        (viewModel.preferences as LanguageRepository).dataStorageManager.put(
            TypedKey.SelectedLanguage,
            language.code
        )
        // The event is sent only after put has returned.
        viewModel.events.send(language)
    }
}
