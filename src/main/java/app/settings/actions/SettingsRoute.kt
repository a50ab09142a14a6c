package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.navigation2.Destination
import app.navigation2.NavigateUpRef
import routing.buildQueryUrl

/**
 * The settings destination of the main graph: [SettingsScreen] with its rows leading to their
 * routes. Once the view model reports that the user logged out or deleted the account,
 * [onUserLogout] (the activity's logout) takes the user to sign-in.
 */
@Composable
fun SettingsRoute(navigator: NavHostController, onUserLogout: () -> Unit) {
    val viewModel: SettingsViewModel = hiltViewModel()
    LaunchedEffect(viewModel) {
        app.navigation2.SettingsSignOutEffect(viewModel, onUserLogout).run()
    }
    SettingsScreen(
        viewModel,
        NavigateUpRef(navigator),
        app.navigation2.ShowNoNetworkSnackbarAction(navigator),
        { navigator.navigate(Destination.FAQ.route) },
        app.navigation2.NavigateToDestinationAction(navigator),
        { navigator.navigate(Destination.ConfigureAppLanguage.route) },
        { navigator.navigate(Destination.Mode.route) },
        {},
        { navigator.navigate(buildQueryUrl(Destination.JoinGroup)) },
        app.navigation2.OpenProfileAction(navigator),
        app.navigation2.OpenSettingsAction(navigator),
        currentComposer, 0, 0,
    )
}
