package app.navigation2

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.signin.SignInScreen

/**
 * Content of the sign-in destination. A successful sign-in calls [onLoginSuccess], the auth host's
 * outer callback; sign-up, forgot password and the sign-up of a new UAE Pass user are routes of
 * this graph.
 */
class SignInComposable(
    private val navController: NavHostController,
    private val onLoginSuccess: () -> Unit,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // Scoped to the sign-in back stack entry and cleared when that entry is popped.
        val vm: SignInViewModel = hiltViewModel()
        SignInScreen(
            viewModel = vm,
            onLoginSuccess = onLoginSuccess,
            onSignUp = OpenTrackingAction(navController),
            onForgotPassword = OpenSignInScreen(navController),
            onNewBelmeTraUser = NavigateWithSerializedStateAction(navController),
        )
    }
}
