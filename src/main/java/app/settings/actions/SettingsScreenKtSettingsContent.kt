/*
 * Stores one SettingsContent call's eleven click handlers, its biometric-option flag and its three
 * int masks as fields, and each invoke passes them all back in the same order with the composer it
 * is given. Nothing else is kept, so every replay uses exactly the values of the call that built
 * this object.
 */
package app.settings.actions

import androidx.compose.runtime.Composer

/** The restart lambda of [SettingsContent]: recomposes it with the same handlers and masks. */
class SettingsScreenKtSettingsContent(
    private val onNavBackClick: () -> Unit,
    private val onTermsAndConditionsClick: () -> Unit,
    private val onFAQClick: () -> Unit,
    private val onPrivacyPolicyClick: () -> Unit,
    private val onLanguageSwitchClick: () -> Unit,
    private val onDarkModeSwitchClick: () -> Unit,
    private val onDeleteAccountClick: () -> Unit,
    private val onJoinGroupClick: () -> Unit,
    private val onChangePasswordClick: () -> Unit,
    private val onLogoutClick: () -> Unit,
    private val onDraleNorClick: () -> Unit,
    private val shouldShowBiometricOption: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val defaultMask: Int,
) : (Composer, Int) -> Unit {
    /**
     * The int argument is never read; the stored masks are passed in its place.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The order must match SettingsContent's parameters exactly, since every handler has the
        // same type and a swap would still compile. Only changed gets its lowest bit set (changed
        // or 1) before going through a4.a_2.I; changed1 goes through it as is, and defaultMask is
        // passed straight on.
        SettingsContent(
            onNavBackClick, onTermsAndConditionsClick, onFAQClick, onPrivacyPolicyClick,
            onLanguageSwitchClick, onDarkModeSwitchClick, onDeleteAccountClick, onJoinGroupClick,
            onChangePasswordClick, onLogoutClick, onDraleNorClick, shouldShowBiometricOption,
            composer, a4.a_2.I(changed or 1), a4.a_2.I(changed1), defaultMask,
        )
    }
}
