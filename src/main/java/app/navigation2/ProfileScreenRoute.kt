package app.navigation2

import ae.torvevik.pura.ui.screen.profile.ProfileViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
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
        onManageWalletClick = OpenWalletScreen(nav),
        onEditProfileClick = { nav.navigate(Destination.EditProfile.route) },
        onSettingsClick = NavigateToRouteAction2(nav),
        onEditMeasurementsClick = { nav.navigate(Destination.EditMeasurements.route) },
        onManageAddressClick = ShowMessageAction(nav),
        onDeviceConfigurationClick = { nav.navigate(Destination.ConfigureDevice.route) },
        onCybeVelClick = { nav.navigate(Destination.CybeVel.route) },
        onContactClick = { nav.navigate(Destination.ContactUs.route) }
    )
}
