package serialization

import androidx.biometric.AppointmentConfirmationDefaults

/**
 * Implementers supply the AppointmentConfirmationDefaults returned here; nothing here caches it.
 */
interface BiometricPromptProvider {
    fun getBiometricPromptInfo(): AppointmentConfirmationDefaults
}
