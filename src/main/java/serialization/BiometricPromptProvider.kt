package serialization

import androidx.biometric.BiometricPrompt.PromptInfo


/**
 * Implementers supply the PromptInfo returned here; nothing here caches it.
 */
interface BiometricPromptProvider {
    fun getBiometricPromptInfo(): PromptInfo
}
