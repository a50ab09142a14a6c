/*
 * Supplies the forget-password destination's content as a composable function object. The graph
 * can register one instance that holds the host's controller. On each composition it fetches the
 * screen's view model and hands the content two callbacks, both navigating through that same
 * controller.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.forget_password.ForgetPasswordViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import routing.buildQueryUrl
import app.forgotpassword.ForgetPasswordScreen as ForgetPasswordScreenContent

/**
 * Content of the forget-password destination. Next opens the verify-account screen for the entered
 * phone number or e-mail with screen id 2 (reset), after sign-up's 1 and before update-number's 3;
 * back pops.
 */
class ForgetPasswordScreen(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * Neither the animation scope nor the back stack entry is read, since this destination takes
     * no route arguments of its own.
     */
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // hiltViewModel returns the one instance held by this back stack entry, so every
        // recomposition reuses it until the entry is popped.
        val vm: ForgetPasswordViewModel = hiltViewModel()
        ForgetPasswordScreenContent(
            viewModel = vm,
            onNextClick = { phoneOrNumber, type ->
                navController.navigate(
                    buildQueryUrl(
                        Screen.VerifyAccount,
                        Screen.VerifyAccount.VerifyAccountKey.ScreenID to 2,
                        Screen.VerifyAccount.VerifyAccountKey.UserID to phoneOrNumber,
                        Screen.VerifyAccount.VerifyAccountKey.LoginType to type,
                    )
                )
            },
            onBackClick = NavigateUpAction2(navController),
        )
    }
}
