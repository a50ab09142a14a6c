package androidx.biometric

/** The biometric prompt's settings under the name the prompt provider imports: [BiometricPrompt.PromptInfo]. */
typealias AppointmentConfirmationDefaults = BiometricPrompt.PromptInfo
