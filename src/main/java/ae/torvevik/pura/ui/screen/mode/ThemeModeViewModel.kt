/*
 * Exposes the stored theme mode as a StateFlow and writes changes back through the settings
 * repository.
 */
package ae.torvevik.pura.ui.screen.mode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.impl.SettingStorageRepoImp
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.theme.ThemeMode
import kotlinx.coroutines.launch

class ThemeModeViewModel(val settingsRepo : SettingStorageRepoImp) : ViewModel() {

    /**
     * WhileSubscribed(5000) keeps the upstream collected for five seconds after the last collector
     * leaves, so a quick rotation does not restart it; until a value arrives, readers see DARK.
     */
    val themeMode = settingsRepo.getThemeMode()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = ThemeMode.DARK  // Set default mode
        )

    /** Stores the chosen mode; the application's night-mode collector applies it. */
    fun setThemeMode(mode: ThemeMode) {
        viewModelScope.launch { settingsRepo.setThemeMode(mode) }
    }
}
