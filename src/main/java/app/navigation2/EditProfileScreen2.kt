/*
 * Shows the profile editing screen with a Koin view model, an action that navigates to
 * Screen.DeviceConfig, and the flag false.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import editprofile.EditProfileScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class EditProfileScreen2(
    private val navigator: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // These arguments are positional, so they must keep EditProfileScreenContent's parameter
        // order.
        EditProfileScreenContent(
            koinViewModel<EditProfileViewModel>(),
            OpenTermsAction2(navigator),
            false
        )
    }
}
