package app.settings.actions

/**
 * Immutable state for the Settings screen dialogs and the biometric option
 */
data class SettingsState(
    val showLogOutDialog: Boolean = false,
    val showDeleteDialog: Boolean = false,
    val showDoubleConfirmDeleteDialog: Boolean = false,
    val shouldShowBiometricOption: Boolean = false,
)
