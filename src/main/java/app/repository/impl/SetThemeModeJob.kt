/*
 * Writes the chosen theme's id under the selected-UI-theme key in the owner's storage manager.
 */
package app.repository.impl

import app.prefs.keys.TypedKey
import app.theme.ThemeMode

internal class SetThemeModeJob(
    private val owner: SettingStorageRepoImp,
    private val themeMode: ThemeMode,
) {
    suspend fun execute() {
        owner.storageManager.put(
            TypedKey.SelectedUiTheme,
            themeMode.id
        )
    }
}
