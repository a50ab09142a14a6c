package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import androidx.compose.runtime.MutableState

/**
 * Hides the logout dialog and logs the user out.
 */
internal class LogoutClickAction(
    private val vModel: PuraNavViewModel,
    private val showLogin: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Hide the dialog first so it does not stay open during logout.
        showLogin.value = false
        vModel.logout()
    }
}
