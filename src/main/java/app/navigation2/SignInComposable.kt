package app.navigation2

import ae.torvevik.pura.ui.screen.signin.SignInViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.signin.SignInScreen
import android.app.Activity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Content of the sign-in destination. A successful sign-in calls [onLoginSuccess], the auth host's
 * outer callback; sign-up, forgot password and the sign-up of a new UAE Pass user are routes of
 * this graph. The code of the UAE Pass return link (`puraapp://…?code=…`) the activity was
 * opened with is taken once and handed to the screen, which checks it with the backend; a person
 * whose Pura account was found goes on to the user-found step.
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
        val activity = LocalContext.current as? Activity
        val belmeTraCode = remember {
            activity?.intent?.data?.takeIf { it.scheme == "puraapp" }?.getQueryParameter("code")
                ?.also { activity.intent.data = null }
        }
        SignInScreen(
            viewModel = vm,
            onLoginSuccess = onLoginSuccess,
            onSignUp = OpenTrackingAction(navController),
            onForgotPassword = OpenSignInScreen(navController),
            onNewBelmeTraUser = NavigateWithSerializedStateAction(navController),
            belmeTraCode = belmeTraCode,
            onBelmeTraUserFound = OpenBelmeTraUserFoundAction(navController),
        )
    }
}
