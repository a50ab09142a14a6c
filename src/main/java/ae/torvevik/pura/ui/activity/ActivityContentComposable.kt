/*
 * Fills the screen with the navigation host and gives it one action object per callback, each
 * built around the same activity, plus the latest profile as nav options.
 */
package ae.torvevik.pura.ui.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.navigation2.PuraNavHost
import app.health2.UserProfile

@Composable
internal fun ActivityContentComposable(
    uiState: State<UserProfile>,
    activity: MainActivity,
) {
    // Reading uiState.value during composition means a new profile value recomposes this call with
    // fresh nav options.
    PuraNavHost(
        modifier = Modifier.fillMaxSize(),
        languageChanged = LanguageChangeHandler(activity),
        onUserLogout = LogoutHandler(activity),
        openVideoCall = AppointmentsLaunchAction(activity),
        openVideoCallTest = SandboxConfigAction(activity),
        navOptions = uiState.value,
    )
}
