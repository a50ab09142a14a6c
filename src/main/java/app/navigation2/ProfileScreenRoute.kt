package app.navigation2

import ae.torvevik.pura.ui.screen.profile.ProfileViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.AppRoute
import app.ui.pager.ProfileScreen

/**
 * Destination content that creates the ProfileViewModel and renders the ProfileScreen.
 */
internal fun ProfileScreenRoute(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val nav = navController
    val viewModel: ProfileViewModel = hiltViewModel()
    ProfileScreen(
        viewModel = viewModel,
        onWallet = { nav.navigate(AppRoute.Wallet.route) },
        onEditProfile = { nav.navigate(AppRoute.RecentActivity.route) },
        onAccountSettings = { nav.navigate(AppRoute.AccountSettings.route) },
        onBack = { nav.navigate(AppRoute.Home.route) },
        onDelete = { nav.navigate(AppRoute.Home.route) },
        onLogout = { nav.navigate(AppRoute.Home.route) },
        onPrivacyPolicy = { nav.navigate(AppRoute.Home.route) },
        onTermsConditions = NavigateToDestinationAction(nav)
    )
}
