package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Dismisses the "login with UAE PASS" dialog without logging out: hides it. The tap that opened it did
 * not navigate, so nothing is popped; [navController] is the host's controller.
 */
internal class LogoutDialogDismissAction(
    private val navController: NavHostController,
    private val showLogin: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLogin.value = false
    }
}
