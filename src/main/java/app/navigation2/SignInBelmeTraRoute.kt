/*
 * Draws the sign-in screen for its navigation entry. It reads the id argument from the entry and
 * passes it in as the screen's code.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import ui.credentials.SignInBelmeTraScreen

class SignInBelmeTraRoute(
    private val navController: NavHostController,
    private val onSignedIn: () -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // If the entry has no arguments or lacks this key, the screen gets an empty code and is
        // still shown.
        val uuid = navBackStackEntry.arguments?.getString(Screen.SignInBelmeTra.SignInBelmeTraKey.BelmeTraUuid.key) ?: ""
        val vm: SignInBelmeTraViewModel = hiltViewModel()
        // Navigation goes through a FallbackNavigator that holds the signed-in callback;
        // forgot-password and back are wired straight to the controller.
        SignInBelmeTraScreen(
            viewModel = vm,
            code = uuid,
            onNavigate = FallbackNavigator(animatedVisibilityScope, navController, onSignedIn),
            onForgotPassword = OpenSignInScreen(navController),
            onClickBack = { navController.navigateUp() },
        )
    }
}
