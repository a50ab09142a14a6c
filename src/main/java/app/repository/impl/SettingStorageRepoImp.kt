package app.repository.impl

import app.credentials.SaveUserDataCoroutine
import app.credentials.UserPassword
import app.health.repo.AuthStatusChecker
import app.prefs.keys.TypedKey
import kotlinx.coroutines.CoroutineScope
import storage.StorageManager

/**
 * Settings and saved credentials are reached through two storage managers: the injected one and
 * the one inside settingsStore.
 */
class SettingStorageRepoImp(
    val storageManager: StorageManager,
    val coroutineScope: CoroutineScope,
    val settingsStore: LocalStorageProvider,
) : AuthStatusChecker {
    // Biometrics count as enabled only when the flag is set and credentials were saved.
    suspend fun isBiometricEnabled(): Boolean =
        when (storageManager.get(TypedKey.BiometricEnabled)) {
            true -> settingsStore.storageManager.hasSavedCredentials()
            else -> false
        }

    /**
     * A missing or null onboarding value counts as not visited.
     */
    suspend fun isVisitedOnBoarding(): Boolean =
        storageManager.get(TypedKey.OnboardingStatus) == true

    /**
     * Writes through settingsStore's storage manager and its context, not this class's own
     * storageManager.
     */
    suspend fun saveSettings(userPassword: UserPassword) {
        settingsStore.storageManager
            .getUserData2(settingsStore.storageManager.context)
            .save(SaveUserDataCoroutine(userPassword))
    }
}
