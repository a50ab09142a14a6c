/*
 * Decides whether to offer biometric login. The option is shown only when the stored setting is on
 * and the device can currently authenticate with strong biometrics or a device credential.
 */
package app.usecase

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import app.repository.impl.LocalStorageProvider
import app.repository.impl.SettingStorageRepoImp
import repository.SettingStorageRepository

class BiometricUseCase(
    biometricRepository: SettingStorageRepoImp
) {
    val biometricRepository: SettingStorageRepository = biometricRepository

    suspend fun shouldShowBiometricOption(context: Application): Boolean {
        val storageProvider = (biometricRepository as SettingStorageRepoImp).settingsStore as LocalStorageProvider
        // Comparing with true means any value other than true, including null if the call can
        // return it, counts as disabled.
        val isEnabled = biometricRepository.isBiometricEnabled() == true
        // The && short-circuits, so the hardware check is skipped when the setting is off.
        return isEnabled && isBiometricAvailable(context)
    }

    companion object {
        @JvmStatic
        fun isBiometricAvailable(application: Application): Boolean {
            val applicationContext = application.applicationContext
            val biometricManager = BiometricManager.from(applicationContext)
            // Either strong biometrics or a device PIN, pattern or password is enough. Any status
            // other than BIOMETRIC_SUCCESS, such as no hardware or nothing enrolled, yields false.
            val canAuthenticate = biometricManager.canAuthenticate(Authenticators.BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS
        }
    }
}
