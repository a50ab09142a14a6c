/*
 * Builds the account verification screen from a back-stack entry. It reads the screen id, user id,
 * login type and launch origin from the arguments, combines them into one next-step action, and
 * wires the back and error callbacks. For screen 3, the next step depends on the entry two places
 * below the top of the back stack.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ui.verifyaccount.otp.VerifyAccountScreen

class VerifyAccountScreenContent(private val navController: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val bundle = entry.arguments
        // Bundle.getInt returns 0 for a missing key, so 1 is used only when the entry has no
        // arguments at all; a bundle without ScreenID gives 0.
        val verifyAccountScreenId = bundle?.let {
            it.getInt(Screen.VerifyAccount.VerifyAccountKey.ScreenID.key)
        } ?: 1
        val userId = entry.arguments?.getString(Screen.VerifyAccount.VerifyAccountKey.UserID.key) ?: ""
        val loginAuthType = entry.arguments?.getString(Screen.VerifyAccount.VerifyAccountKey.LoginType.key) ?: ""
        // The launch origin is read with the ForgetPassword key. Because getInt never returns
        // null, both missing arguments and a missing key give 0.
        val launchFrom = entry.arguments?.getInt(Screen.ForgetPassword.ForgetPasswordKey.LaunchFrom.key) ?: 0
        // All four values are captured once here, so the next-step action carries the arguments of
        // this entry.
        val next = OpenDetailsAction(navController, userId, verifyAccountScreenId, loginAuthType, launchFrom)
        VerifyAccountScreen(
            viewModel = hiltViewModel<VerifyAccountViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }),
            onBackClick = null,
            // A new number (screen 3) changed through a code step's number link goes on from that
            // step, to the password with the new number; otherwise its update returns.
            onNavigateToNext = if (verifyAccountScreenId != 3) next else { response ->
                val stack = navController.currentBackStack.value
                // getOrNull guards short stacks. With three entries, lastIndex is 2 and index 0 is
                // checked. With fewer entries the index is negative, null results, and the screen
                // pops back instead of calling next.
                if (stack.getOrNull(stack.lastIndex - 2)?.destination?.id == entry.destination.id) next(response)
                else NavigateBackAction22(navController)()
            },
            onNavigateBack = NavigateBackAction22(navController),
            showErrorSnackBar = ShowRetrySnackbarAction(navController),
            verifyAccountScreenId = verifyAccountScreenId,
            userId = userId,
            loginAuthType = loginAuthType
        )
    }
}
