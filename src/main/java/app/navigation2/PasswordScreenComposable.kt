package app.navigation2

import ae.torvevik.pura.ui.screen.password.PasswordViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.password.PasswordScreen
import routing.buildTemplateUrl

/**
 * Content of the password destination. Reads the verified code's uuid, the mobile (or e-mail), the
 * verify-account screen id that OpenDetailsAction passes as password type, and the login type. A
 * first password goes on to the gender screen; a reset returns to a fresh sign-in.
 */
class PasswordScreenComposable(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val arguments = navBackStackEntry.arguments
        val uuid = arguments?.getString(Screen.Password.PasswordKey.Uuid.key) ?: ""
        val mobile = arguments?.getString(Screen.Password.PasswordKey.Mobile.key) ?: ""
        val passwordType = arguments?.getInt(Screen.Password.PasswordKey.PasswordType.key) ?: 1
        val loginType = arguments?.getString(Screen.Password.PasswordKey.LoginType.key) ?: ""
        val vm: PasswordViewModel = hiltViewModel()
        PasswordScreen(
            viewModel = vm,
            uuid = uuid,
            mobile = mobile,
            passwordType = passwordType,
            loginType = loginType,
            onPasswordSet = OpenDeviceConnect(navController),
            onPasswordReset = { navController.navigate(buildTemplateUrl(Screen.SignIn), NavigateWithPopUpLambda) },
        )
    }
}
