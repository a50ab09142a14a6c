/*
 * Keeps the chosen language. selectedLanguage is loaded from the repository in a coroutine at
 * creation. Changes go to SetSelectedLanguageCoroutine together with this view model.
 */
package ae.torvevik.pura.ui.screen.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.repository.LanguageRepository
import app.ui.model.Language
import app.language.screen.SetSelectedLanguageCoroutine

class LanguageViewModel(
    val preferences: LanguageRepository,
) : ViewModel() {
    /**
     * Null means the stored language has not been read yet.
     */
    val selectedLanguage = MutableStateFlow<Language?>(null)
    /**
     * A rendezvous channel, so each language sent reaches one collector once.
     */
    val events = Channel<Language>()
    val eventFlow = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            selectedLanguage.value = preferences.getSelectedLanguage()
        }
    }

    /** Stores [language]; [eventFlow] then hands it on once it is stored. */
    fun changeLanguage(language: Language) {
        viewModelScope.launch { SetSelectedLanguageCoroutine(this@LanguageViewModel, language)() }
    }

}
