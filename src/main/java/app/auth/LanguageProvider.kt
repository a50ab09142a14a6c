package app.auth

import app.ui.model.Language

/**
 * Reads the language the user chose; null while none is stored.
 */
interface LanguageProvider {
    suspend fun getSelectedLanguage(): Language?
}
