package app.navigation2

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/**
 * Closes the "sign in with UAE PASS to link your profile" (SOP1) dialog. The tap that opened it did not navigate, so
 * nothing is popped; [navController] is the host's controller.
 */
internal class BelmeTraDialogDismissAction(
    private val navController: NavHostController,
    private val showBelmeTra: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBelmeTra.value = false
    }
}
