package app.navigation2

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import editprofile.EditProfileScreenContent
import androidx.compose.runtime.Composable
import org.koin.androidx.compose.koinViewModel

class EditProfileScreen2(
    private val navigator: NavHostController,
) : @Composable (rc.l_2, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        composableScope: rc.l_2,
        entry: NavBackStackEntry,
    ) {
        // The arguments are positional. The trailing false is passed as-is, and the action opens
        // DevicesRouteA.
        EditProfileScreenContent(
            koinViewModel<EditProfileViewModel>(),
            OpenTermsAction2(navigator),
            false
        )
    }
}
