/*
 * Captures every argument of one SignInBelmeTraContent call, each possibly null, together with the
 * changed and defaults integers, so the same call can be made again on demand with whatever
 * composer is supplied.
 */
package ui.credentials

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import login.LoginType
import signin.uistate.SignInUaeUiState

internal class SignInFormComposable(private val modifier: Modifier?, private val state: SignInUaeUiState?, private val onSubmit: ((String?, String?, Boolean?) -> Unit)?, private val onEmailChanged: ((String?) -> Unit)?, private val onPhoneChanged: ((String?) -> Unit)?, private val onRememberChanged: ((Boolean?) -> Unit)?, private val onDismiss: (() -> Unit)?, private val onPrimarySelected: ((LoginType?) -> Unit)?, private val onSecondarySelected: ((LoginType?) -> Unit)?, private val onForgotPassword: (() -> Unit)?, private val changed: Int, private val defaults: Int) :
    Function2<Composer?, Int, Unit> {
    /**
     * Re-runs SignInBelmeTraContent with the captured arguments and the given composer.
     */
    public override fun invoke(p1: Composer?, p2: Int) {
        val composer: Composer? = p1
        // The received Int is ignored; changed gets its lowest bit set before going to a4.a_2.I,
        // so 6 becomes 7 and 7 stays 7, while defaults passes through unchanged.
        SignInBelmeTraContent(modifier = modifier, state = state, onSubmit = onSubmit, onEmailChanged = onEmailChanged, onPhoneChanged = onPhoneChanged, onRememberChanged = onRememberChanged, onDismiss = onDismiss, onPrimarySelected = onPrimarySelected, onSecondarySelected = onSecondarySelected, onForgotPassword = onForgotPassword, composer = composer, changed = a4.a_2.I(changed or 1), defaults = defaults)
    }
}
