package app.health.repo

import app.credentials.UserPassword
import app.theme.ThemeMode
import kotlinx.coroutines.flow.Flow

/**
 * The app's settings as the start, sign-up, password and biometric screens read them
 * (SettingStorageRepoImp keeps them): onboarding seen, saved credentials, the biometric flag and
 * the chosen UI theme.
 */
interface AuthStatusChecker {
    /** Where the saved credentials live; ChangePasswordUseCase reads the old ones from it. */
    val settingsStore: Any

    /** The stored UI theme, followed as it changes; null until one is chosen. */
    val getSelectedUiThemeFlow: Flow<ThemeMode?>

    suspend fun isVisitedOnBoarding(): Boolean

    suspend fun isBiometricEnabled(): Boolean

    suspend fun saveSettings(userPassword: UserPassword)

    suspend fun getSetting(key: String): Boolean
}
