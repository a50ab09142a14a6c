/*
 * Builds the change-password screen from a Hilt ChangePasswordViewModel and from back and success
 * callbacks bound to the shared NavHostController.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.change_password.ChangePasswordViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.changepassword.ChangePasswordScreen

class ChangePasswordScreenContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Composing without a LocalViewModelStoreOwner fails here with IllegalStateException.
        val viewModel = hiltViewModel<ChangePasswordViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // On success, ReopenSettingsAction pops the entries above the Settings route and then
        // opens Settings.
        ChangePasswordScreen(
            viewModel = viewModel,
            onBack = NavigateBackAction2(navController),
            onSuccess = ReopenSettingsAction(navController)
        )
    }
}
