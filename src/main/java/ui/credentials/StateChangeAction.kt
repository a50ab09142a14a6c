/*
 * Each time it runs, forwards the held state's loginType to the callback, reading the property at
 * call time.
 */
package ui.credentials

import login.LoginType
import signin.uistate.SignInUaeUiState

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

class StateChangeAction(private val state: SignInUaeUiState,
    private val onStateChanged: (LoginType) -> Unit) : Function0<Unit> {
    public override fun invoke() {
        onStateChanged(state.loginType)
    }
}
