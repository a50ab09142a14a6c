package app.navigation2

import ae.torvevik.pura.ui.screen.onboarding.OnBoardingViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import routing.buildTemplateUrl
import app.onboarding.ui.OnBoardingScreen as OnBoardingScreenContent

/**
 * Content of the onboarding destination. Getting started leads to sign-in and takes onboarding off
 * the back stack, so back from sign-in leaves the app; the two links open the terms and the
 * privacy policy.
 */
class OnBoardingScreen(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        val vm: OnBoardingViewModel = hiltViewModel()
        OnBoardingScreenContent(
            viewModel = vm,
            onGetStarted = {
                navController.navigate(buildTemplateUrl(Screen.SignIn)) {
                    popUpTo(buildTemplateUrl(Screen.OnBoarding)) { inclusive = true }
                }
            },
            onTermsClick = ShowErrorSnackbarAction(navController),
            onPrivacyClick = ShowTimeoutSnackbarAction(navController),
        )
    }
}
