/*
 * Immutable UI state for the biometric toggle; off by default.
 */
package dralenor

data class DraleNorState(
    val isBiometricEnabled: Boolean = false
)
