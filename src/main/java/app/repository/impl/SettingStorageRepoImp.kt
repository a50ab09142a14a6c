package app.repository.impl

import app.credentials.SaveUserDataCoroutine
import app.credentials.UserPassword
import app.health.repo.AuthStatusChecker
import app.prefs.keys.TypedKey
import app.theme.ThemeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.StorageManager

/**
 * Settings and saved credentials are reached through two storage managers: the injected one and
 * the one inside settingsStore.
 */
class SettingStorageRepoImp(
    val storageManager: StorageManager,
    val coroutineScope: CoroutineScope,
    override val settingsStore: LocalStorageProvider,
) : AuthStatusChecker {
    // Biometrics count as enabled only when the flag is set and credentials were saved.
    override suspend fun isBiometricEnabled(): Boolean =
        when (storageManager.get(TypedKey.IsBiometricEnable)) {
            true -> settingsStore.storageManager.isUserDataAvailable()
            else -> false
        }

    /**
     * A missing or null onboarding value counts as not visited.
     */
    override suspend fun isVisitedOnBoarding(): Boolean =
        storageManager.get(TypedKey.ISOnboarding) == true

    /**
     * Marks onboarding as seen, in the background on this repository's scope, so the caller goes
     * on at once.
     */
    fun setVisibleOnboarding() {
        coroutineScope.launch { storageManager.put(TypedKey.ISOnboarding, true) }
    }

    /**
     * Writes through settingsStore's storage manager and its context, not this class's own
     * storageManager.
     */
    override suspend fun saveSettings(userPassword: UserPassword) {
        settingsStore.storageManager
            .saveUserData(SaveUserDataCoroutine(userPassword))
    }

    /**
     * The stored theme, followed as it changes; null while none is stored (no entry has id 0).
     */
    fun getThemeMode(): Flow<ThemeMode?> =
        SettingsThemeModeFlow(storageManager.observe(TypedKey.SelectedUiTheme).map { it ?: 0 })

    override val getSelectedUiThemeFlow: Flow<ThemeMode?>
        get() = getThemeMode()

    /** Stores the theme the user picked. */
    suspend fun setThemeMode(themeMode: ThemeMode) = SetThemeModeJob(this, themeMode).execute()

    /** Reads a boolean setting by name; BIOMETRICS is the only one kept here. */
    override suspend fun getSetting(key: String): Boolean = when (key) {
        BIOMETRICS -> isBiometricEnabled()
        else -> false
    }

    companion object {
        const val BIOMETRICS = "biometrics"
    }
}
