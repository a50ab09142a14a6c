/*
 * Renders a Jetpack Compose settings screen from a view model's UI state. SettingsScreen reads
 * that state, composes the logout and two-stage delete-account confirmation dialogs when their
 * flags are set, and then delegates the row list to SettingsContent, binding the logout and
 * delete-account rows to view-model actions and passing its other callbacks through.
 * SettingsContent places a navigation bar above a scrollable column of action rows and ends with a
 * version label. Both functions take the composer and bit-packed change flags explicitly, open a
 * restart group first and close it last, and register a lambda that calls them again with the same
 * arguments.
 */
package app.settings.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import app.flow.i1_2
import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import app.common.NavBar
import app.common.PaddedContent
import id.d2_2
import id.z8_2
import pd.n3_2
import profile.ui.ActionRow
import theme.AppTheme
import unnamed.CompositeKeyHashUpdater
import unnamed.ContentMaterializer
import xc.b1_2

/**
 * Handles the settings menu UI, presenting various settings like terms, FAQ, and log out options.
 */
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavBackClick: Function0<Unit>,
    onTermsAndConditionsClick: Function0<Unit>,
    onFAQClick: Function0<Unit>,
    onPrivacyPolicyClick: Function0<Unit>,
    onLanguageSwitchClick: Function0<Unit>,
    onDarkModeSwitchClick: Function0<Unit>,
    onDeleteAccountClick: Function0<Unit>,
    onJoinGroupClick: Function0<Unit>,
    onChangePasswordClick: Function0<Unit>,
    onDraleNorClick: Function0<Unit>,
    composer: Composer?,
    changed: Int,
    defaultMask: Int
) {
    // The restart group opened here is closed by endRestartGroup at the end of the function, which
    // returns the scope used to run this function again.
    val composer = composer!!.startRestartGroup(1622539330)

    val uiState = wi.b_2.d(viewModel.uiState, composer)
    PaddedContent(null, 0.0f, xd.b_2.b(composer, 389092502, { composer2: Composer, changed1: Int ->
        if ((changed1 and 11) == 2 && composer2.skipping) composer2.skipToGroupEnd() else {
            // The logout group opens before the if and closes after it, so the group exists
            // whether or not the dialog is shown and only its contents change.
            composer2.startReplaceableGroup(1719909080)
            // This check is independent of the delete flags, so a logout dialog and a delete
            // dialog can both be composed in the same pass.
            if (uiState.value.showLogOutDialog) {
                // The title and the confirm label both come from pura_logout, and the cancel label
                // comes from the shared coreui_cancel string.
                val logoutTitle = hs.e_2.B(ae.torvevik.pura.R.string.pura_logout, composer2)
                val logoutMessage = hs.e_2.B(ae.torvevik.pura.R.string.pura_are_you_sure_logout, composer2)
                val logoutConfirm = hs.e_2.B(ae.torvevik.pura.R.string.pura_logout, composer2)
                val logoutCancel = hs.e_2.B(ae.torvevik.pura.R.string.coreui_cancel, composer2)
                // ClearFlagsAction(viewModel) is passed in two places, the fourth argument and the
                // one after the cancel label, so both of those paths run the same view-model
                // action, while the confirm label is paired with SettingsLaunchAction(viewModel).
                showConfirmDialog(
                    logoutMessage,
                    null, false, ClearFlagsAction(viewModel),
                    logoutTitle,
                    logoutConfirm,
                    SettingsLaunchAction(viewModel),
                    logoutCancel,
                    ClearFlagsAction(viewModel), null, composer2, 384, 514
                )
            }
            composer2.endReplaceableGroup()
            // The delete flow is chosen in order, so showDeleteDialog takes precedence over
            // showDoubleConfirmDeleteDialog. For example, (true, true) composes only the first
            // confirm dialog, (false, true) composes DeleteAccountDialog, and (false, false)
            // composes the empty group.
            if (uiState.value.showDeleteDialog) {
                // Each branch opens a group with its own key, so the composer can tell the
                // branches apart when the chosen branch changes between compositions.
                composer2.startReplaceableGroup(1719910055)
                val deleteTitle = hs.e_2.B(ae.torvevik.pura.R.string.pura_delete_account, composer2)
                val deleteMessage = hs.e_2.B(ae.torvevik.pura.R.string.pura_are_you_sure_delete_account, composer2)
                val deleteConfirm = hs.e_2.B(ae.torvevik.pura.R.string.pura_yes, composer2)
                val deleteCancel = hs.e_2.B(ae.torvevik.pura.R.string.coreui_cancel, composer2)
                // This dialog has the same shape as the logout dialog: SettingsStateUpdateB fills
                // both the fourth slot and the cancel slot, and SettingsStateUpdateA goes with the
                // pura_yes confirm label.
                showConfirmDialog(
                    deleteMessage,
                    null, false, SettingsStateUpdateB(viewModel),
                    deleteTitle,
                    deleteConfirm,
                    SettingsStateUpdateA(viewModel),
                    deleteCancel,
                    SettingsStateUpdateB(viewModel), null, composer2, 384, 514
                )
                composer2.endReplaceableGroup()
            } else if (uiState.value.showDoubleConfirmDeleteDialog) {
                composer2.startReplaceableGroup(1719911123)
                // The second-stage dialog receives three view-model actions, in this order:
                // SettingsStateUpdateC, DeleteAccountAction and SettingsStateUpdateE.
                DeleteAccountDialog(null, SettingsStateUpdateC(viewModel), DeleteAccountAction(viewModel), SettingsStateUpdateE(viewModel), composer2, 0, 1)
                composer2.endReplaceableGroup()
            } else {
                // This empty group keeps the same group structure on the path where no delete
                // dialog is shown.
                composer2.startReplaceableGroup(1719911693)
                composer2.endReplaceableGroup()
            }
            // The list is composed after any dialogs. The delete-account row gets
            // ToggleSecondFlagAction(viewModel), the logout row gets
            // ToggleFirstFlagAction(viewModel), and the biometric row follows
            // shouldShowBiometricOption. The three trailing zeros leave every slot unset and
            // nothing defaulted, so SettingsContent checks each callback itself.
            SettingsContent(
                onNavBackClick, onTermsAndConditionsClick, onFAQClick, onPrivacyPolicyClick,
                onLanguageSwitchClick, onDarkModeSwitchClick, ToggleSecondFlagAction(viewModel),
                onJoinGroupClick, onChangePasswordClick, ToggleFirstFlagAction(viewModel),
                onDraleNorClick, uiState.value.shouldShowBiometricOption,
                composer2, 0, 0, 0
            )
        }
    }), composer, 384, 3)

    // When endRestartGroup returns a scope, the lambda calls this function again with the same
    // arguments and with the changed value ORed with 1.
    val updateScope = composer.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { composer1: Composer, _: Int ->
            SettingsScreen(
                viewModel, onNavBackClick, onTermsAndConditionsClick, onFAQClick, onPrivacyPolicyClick,
                onLanguageSwitchClick, onDarkModeSwitchClick, onDeleteAccountClick, onJoinGroupClick,
                onChangePasswordClick, onDraleNorClick, composer1,
                a4.a_2.I(changed or 1), a4.a_2.I(defaultMask)
            )
        }
    }
}

/**
 * Builds the settings list. Here changed packs a 3-bit slot, starting at bit 1, for each of the
 * first ten callbacks, and changed1 packs slots for onDraleNorClick and shouldShowBiometricOption.
 * Bit i of defaultMask marks parameter i as defaulted.
 */
fun SettingsContent(
    onNavBackClick: Function0<Unit>,
    onTermsAndConditionsClick: Function0<Unit>,
    onFAQClick: Function0<Unit>,
    onPrivacyPolicyClick: Function0<Unit>,
    onLanguageSwitchClick: Function0<Unit>,
    onDarkModeSwitchClick: Function0<Unit>,
    onDeleteAccountClick: Function0<Unit>,
    onJoinGroupClick: Function0<Unit>,
    onChangePasswordClick: Function0<Unit>,
    onLogoutClick: Function0<Unit>,
    onDraleNorClick: Function0<Unit>,
    shouldShowBiometricOption: Boolean,
    composer: Composer?,
    changed: Int,
    changed1: Int,
    defaultMask: Int
) {
    // These are working copies, because parameters are read-only. They may be swapped for defaults
    // below, and the restart lambda captures them.
    var currentClick = onNavBackClick
    var currentClick1 = onTermsAndConditionsClick
    var currentClick2 = onFAQClick
    var currentClick3 = onPrivacyPolicyClick
    var currentClick4 = onLanguageSwitchClick
    var currentClick5 = onDarkModeSwitchClick
    var currentClick6 = onDeleteAccountClick
    var currentClick7 = onJoinGroupClick
    var currentClick8 = onChangePasswordClick
    var currentClick9 = onLogoutClick
    var currentClick10 = onDraleNorClick
    var defaultInt2: Boolean = shouldShowBiometricOption

    // flags and flags2 start from the caller's values and gain a resolved slot value per
    // parameter, which is used both for the skip test and for the flags passed to each child.
    var flags = changed
    var flags2 = changed1

    val itemRecomposeLambda = composer!!.startRestartGroup(1702811872)
    var defaultMask2 = defaultMask

    // This is the slot for onNavBackClick, with mask 14. A defaulted parameter ORs in 6.
    // Otherwise, only if the caller left the slot at 0, changedInstance picks 4 for a different
    // instance or 2 for the same one. For example, changed = 0, defaultMask = 0 and a new lambda
    // give flags = 4.
    if ((defaultMask2 and 1) != 0) {
        flags = flags or 6
    } else if ((changed and 14) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick)) 4 else 2)
    }

    // Each following block repeats this pattern one slot higher, with every value multiplied by 8:
    // 48 = 6·8, 112 = 14·8, 32 = 4·8 and 16 = 2·8.
    if ((defaultMask2 and 2) != 0) {
        flags = flags or 48
    } else if ((changed and 112) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick1)) 32 else 16)
    }

    if ((defaultMask2 and 4) != 0) {
        flags = flags or 384
    } else if ((changed and 896) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick2)) 256 else 128)
    }

    if ((defaultMask2 and 8) != 0) {
        flags = flags or 3072
    } else if ((changed and 7168) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick3)) 2048 else 1024)
    }

    if ((defaultMask2 and 16) != 0) {
        flags = flags or 24576
    } else if ((changed and 57344) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick4)) 16384 else 8192)
    }

    if ((defaultMask2 and 32) != 0) {
        flags = flags or 196608
    } else if ((changed and 458752) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick5)) 131072 else 65536)
    }

    if ((defaultMask2 and 64) != 0) {
        flags = flags or 1572864
    } else if ((changed and 3670016) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick6)) 1048576 else 524288)
    }

    if ((defaultMask2 and 128) != 0) {
        flags = flags or 12582912
    } else if ((changed and 29360128) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick7)) 8388608 else 4194304)
    }

    if ((defaultMask2 and 256) != 0) {
        flags = flags or 100663296
    } else if ((changed and 234881024) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick8)) 67108864 else 33554432)
    }

    // onLogoutClick takes the top slot of changed, with mask 1879048192 = 14 shl 27, the last
    // 3-bit slot that fits in an Int.
    if ((defaultMask2 and 512) != 0) {
        flags = flags or 805306368
    } else if ((changed and 1879048192) == 0) {
        flags = flags or (if (itemRecomposeLambda.changedInstance(currentClick9)) 536870912 else 268435456)
    }

    // Slots restart at bit 1 in flags2 for the eleventh and twelfth parameters. The Boolean below
    // is compared by value with changed, not by instance.
    if ((defaultMask2 and 1024) != 0) {
        flags2 = flags2 or 6
    } else if ((changed1 and 14) == 0) {
        flags2 = flags2 or (if (itemRecomposeLambda.changedInstance(currentClick10)) 4 else 2)
    }

    if ((defaultMask2 and 2048) != 0) {
        flags2 = flags2 or 48
    } else if ((changed1 and 112) == 0) {
        flags2 = flags2 or (if (itemRecomposeLambda.changed(defaultInt2)) 32 else 16)
    }

    // Skip when no argument changed since the last composition
    if ((flags and 1533916891) == 306783378 && (flags2 and 91) == 18 && itemRecomposeLambda.skipping) {
        // Skipping leaves the emitted nodes in place, and the current* variables keep the raw
        // parameters, which the restart lambda then captures.
        itemRecomposeLambda.skipToGroupEnd()
    } else {
        // Defaults are resolved only on the composing path. Each set bit of defaultMask swaps its
        // callback for NoOpAction, and bit 2048 turns the biometric row off.
        if ((defaultMask2 and 1) != 0) currentClick = NoOpAction
        if ((defaultMask2 and 2) != 0) currentClick1 = NoOpAction
        if ((defaultMask2 and 4) != 0) currentClick2 = NoOpAction
        if ((defaultMask2 and 8) != 0) currentClick3 = NoOpAction
        if ((defaultMask2 and 16) != 0) currentClick4 = NoOpAction
        if ((defaultMask2 and 32) != 0) currentClick5 = NoOpAction
        if ((defaultMask2 and 64) != 0) currentClick6 = NoOpAction
        if ((defaultMask2 and 128) != 0) currentClick7 = NoOpAction
        if ((defaultMask2 and 256) != 0) currentClick8 = NoOpAction
        if ((defaultMask2 and 512) != 0) currentClick9 = NoOpAction
        if ((defaultMask2 and 1024) != 0) currentClick10 = NoOpAction
        if ((defaultMask2 and 2048) != 0) defaultInt2 = false

        val modifier = androidx.compose.ui.Modifier
        val fillMaxSize = androidx.compose.foundation.layout.g_2.c

        // Outer column: navigation bar above the scrollable list
        itemRecomposeLambda.startReplaceableGroup(-483455358)
        val verticalArrangement = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val measurePolicy = xc.o_2.a(verticalArrangement, horizontalAlignment, itemRecomposeLambda)
        itemRecomposeLambda.startReplaceableGroup(-1323940314)
        val compositeKeyHash = itemRecomposeLambda.compoundKeyHash
        val localMap = itemRecomposeLambda.currentCompositionLocalMap
        val nodeConstructor = we.e_2.Constructor
        val materializer = ue.r_2.c(fillMaxSize)
        val applier = itemRecomposeLambda.applier
        if (applier !is Applier<*>) {
            d10.l_2.t()
        }
        itemRecomposeLambda.startReusableNode()
        // On first composition a new node is created with nodeConstructor. On later passes the
        // node already at this position is reused, so the setters below run on it in both cases.
        if (itemRecomposeLambda.inserting) {
            itemRecomposeLambda.createNode(nodeConstructor)
        } else {
            itemRecomposeLambda.useNode()
        }
        val setMeasurePolicy = we.e_2.SetMeasurePolicy
        n3_2.a(itemRecomposeLambda, measurePolicy, setMeasurePolicy)
        val setLocalMap = we.e_2.SetResolvedCompositionLocals
        n3_2.a(itemRecomposeLambda, localMap, setLocalMap)
        val setCompositeKeyHash = we.e_2.SetCompositeKeyHash
        // The compound key hash is written only on insertion or when it differs from the
        // remembered value, which avoids a redundant write on every recomposition.
        if (itemRecomposeLambda.inserting || itemRecomposeLambda.rememberedValue() != compositeKeyHash) {
            CompositeKeyHashUpdater.update(compositeKeyHash, itemRecomposeLambda, compositeKeyHash, setCompositeKeyHash)
        }
        ContentMaterializer.materialize(0, materializer, SkippableUpdater<Any>(itemRecomposeLambda), itemRecomposeLambda, 2058660585)
        val columnScope = xc.q_2.a
        // Shifting moves a parameter's slot to where a child expects the slot for the argument it
        // receives. For example, onNavBackClick's 14 shl 18 = 3670016 matches NavBar's seventh
        // argument, and onFAQClick's 896 shl 18 = 234881024 matches ActionRow's ninth argument.
        val shiftedFlags = flags shl 18
        NavBar(null, null, 0.0f, 0.0f, false, null, currentClick, itemRecomposeLambda, shiftedFlags and 3670016, 63)

        // Inner scrollable column with the settings rows
        val scrollModifier = a10.n_2.C(columnScope.a(modifier, 1.0f, true), a10.n_2.t(itemRecomposeLambda))
        itemRecomposeLambda.startReplaceableGroup(-483455358)
        val innerMeasurePolicy = xc.o_2.a(verticalArrangement, horizontalAlignment, itemRecomposeLambda)
        itemRecomposeLambda.startReplaceableGroup(-1323940314)
        val innerKeyHash = itemRecomposeLambda.compoundKeyHash
        val innerLocalMap = itemRecomposeLambda.currentCompositionLocalMap
        val innerMaterializer = ue.r_2.c(scrollModifier)
        if (applier !is Applier<*>) {
            d10.l_2.t()
        }
        itemRecomposeLambda.startReusableNode()
        if (itemRecomposeLambda.inserting) {
            itemRecomposeLambda.createNode(nodeConstructor)
        } else {
            itemRecomposeLambda.useNode()
        }
        n3_2.a(itemRecomposeLambda, innerMeasurePolicy, setMeasurePolicy)
        n3_2.a(itemRecomposeLambda, innerLocalMap, setLocalMap)
        if (itemRecomposeLambda.inserting || itemRecomposeLambda.rememberedValue() != innerKeyHash) {
            CompositeKeyHashUpdater.update(innerKeyHash, itemRecomposeLambda, innerKeyHash, setCompositeKeyHash)
        }
        innerMaterializer.invoke(SkippableUpdater<Any>(itemRecomposeLambda), itemRecomposeLambda, 0)
        itemRecomposeLambda.startReplaceableGroup(2058660585)

        val faqStyle = AppTheme.typography(itemRecomposeLambda).body
        // Rows appear in a fixed order that differs from the parameter order: FAQ, terms, privacy,
        // language, dark mode, optional biometrics, change password, join group, logout and delete
        // account. Each row copies the body style with its color replaced.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_faqs, null,
            faqStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick2, itemRecomposeLambda, shiftedFlags and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val termsStyle = AppTheme.typography(itemRecomposeLambda).body
        // The terms row uses slot 112, so the shift is 21: 112 shl 21 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_terms_and_conditions, null,
            termsStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick1, itemRecomposeLambda, (flags shl 21) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val privacyStyle = AppTheme.typography(itemRecomposeLambda).body
        // The privacy row uses slot 7168, and 7168 shl 15 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_privacy_policy, null,
            privacyStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick3, itemRecomposeLambda, (flags shl 15) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val languageStyle = AppTheme.typography(itemRecomposeLambda).body
        // The language row uses slot 57344, and 57344 shl 12 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_language_switch, null,
            languageStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick4, itemRecomposeLambda, (flags shl 12) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val darkModeStyle = AppTheme.typography(itemRecomposeLambda).body
        // The dark mode row uses slot 458752, and 458752 shl 9 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_dark_mode_white_mode, null,
            darkModeStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick5, itemRecomposeLambda, (flags shl 9) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        // Biometrics row only when the option is enabled
        itemRecomposeLambda.startReplaceableGroup(1286156592)
        // The biometric row sits in its own group, opened and closed whether or not the row
        // appears, so toggling shouldShowBiometricOption changes only that group's contents. Its
        // slot comes from bits 1 to 3 of flags2, shifted by 24.
        if (defaultInt2) {
            val biometricsStyle = AppTheme.typography(itemRecomposeLambda).body
            ActionRow(
                null, ae.torvevik.pura.R.string.pura_enable_biometrics, null,
                biometricsStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
                null, 0, false, 0.0f, currentClick10, itemRecomposeLambda, (flags2 shl 24) and 234881024, 245
            )
            d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)
        }
        itemRecomposeLambda.endReplaceableGroup()

        val changePasswordStyle = AppTheme.typography(itemRecomposeLambda).body
        // onChangePasswordClick's slot already sits at 234881024 in flags, so no shift is needed.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_change_password, null,
            changePasswordStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick8, itemRecomposeLambda, flags and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val joinGroupStyle = AppTheme.typography(itemRecomposeLambda).body
        // The join group row uses slot 29360128, and 29360128 shl 3 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_join_group, null,
            joinGroupStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick7, itemRecomposeLambda, (flags shl 3) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val logoutStyle = AppTheme.typography(itemRecomposeLambda).body
        // The logout row shifts right instead of left, because its slot sits above the target:
        // 1879048192 shr 3 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_logout, null,
            logoutStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick9, itemRecomposeLambda, (flags shr 3) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        val deleteAccountStyle = AppTheme.typography(itemRecomposeLambda).body
        // The delete-account row uses slot 3670016, and 3670016 shl 6 = 234881024.
        ActionRow(
            null, ae.torvevik.pura.R.string.pura_delete_account, null,
            deleteAccountStyle.copy(color = i1_2.q(itemRecomposeLambda).a),
            null, 0, false, 0.0f, currentClick6, itemRecomposeLambda, (flags shl 6) and 234881024, 245
        )
        d2_2.a(0.0f, 0.0f, 0, 13, AppTheme.colors(itemRecomposeLambda).divider(), itemRecomposeLambda, null)

        b1_2.a(androidx.compose.foundation.layout.g_2.h(modifier, 48), itemRecomposeLambda)
        val versionModifier = columnScope.b(modifier, Alignment.CenterHorizontally)
        // The version label formats pura_app_version with a literal argument, in the caption
        // style, and is centred horizontally in the column through versionModifier.
        z8_2.b(
            hs.e_2.C(ae.torvevik.pura.R.string.pura_app_version, arrayOf<Any>("2.4.0"), itemRecomposeLambda),
            versionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTheme.typography(itemRecomposeLambda).caption, itemRecomposeLambda, 0, 0, 65532
        )
        itemRecomposeLambda.startReplaceableGroup(1286158553)
        itemRecomposeLambda.endReplaceableGroup()
        b1_2.a(androidx.compose.foundation.layout.g_2.h(modifier, 12), itemRecomposeLambda)

        // Close the inner and outer column groups
        itemRecomposeLambda.endReplaceableGroup()
        // These ends unwind the starts in reverse: first the inner column's content group, its
        // node and its two groups, then the outer column's groups and node. Changing any start
        // above needs a matching change here.
        itemRecomposeLambda.endNode()
        itemRecomposeLambda.endReplaceableGroup()
        itemRecomposeLambda.endReplaceableGroup()
        itemRecomposeLambda.endReplaceableGroup()
        itemRecomposeLambda.endNode()
        itemRecomposeLambda.endReplaceableGroup()
        itemRecomposeLambda.endReplaceableGroup()
    }

    // This runs on both the skip path and the compose path. The restart lambda gets the current*
    // callbacks and the original changed, changed1 and defaultMask, so reapplying defaultMask on a
    // restart yields the same NoOpAction and false defaults.
    val updateScope = itemRecomposeLambda.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope(SettingsScreenKtSettingsContent(
            currentClick, currentClick1, currentClick2, currentClick3,
            currentClick4, currentClick5, currentClick6, currentClick7,
            currentClick8, currentClick9, currentClick10, defaultInt2,
            changed, changed1, defaultMask
        ))
    }
}
