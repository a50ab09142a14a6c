/*
 * Returns the Language whose code equals the stored selected-language value, or null when none
 * matches or nothing is stored.
 */
package app.repository

import app.auth.LanguageProvider
import app.prefs.keys.TypedKey
import app.ui.model.Language
import storage.StorageManager

class LanguageRepositoryImpl(val dataStorageManager: StorageManager) : LanguageProvider {

    override suspend fun getSelectedLanguage(): Language? {
        // The stored value is read again for each language, and the first match in values() order
        // wins.
        Language.values().forEach {
            val languageExists = dataStorageManager.get(
                TypedKey.SelectedLanguage
            )
            if (languageExists == it.code) {
                return it
            }
        }
        return null
    }
}
