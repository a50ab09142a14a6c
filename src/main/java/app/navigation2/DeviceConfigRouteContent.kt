/*
 * Builds the device setup screen from a back-stack entry. It recovers which tab sent the user here
 * from the entry's arguments, then passes that origin both to the screen and to
 * OpenDeviceTypeAction. Back goes up the stack, and skip starts MainActivity from the held
 * Context.
 */
package app.navigation2

import android.content.Context
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ae.torvevik.pura.ui.screen.device_config.DeviceConfigViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.connect.ui.ChallengeTab
import app.connect.ui.DeviceConfigScreen

class DeviceConfigRouteContent(private val navController: NavHostController, private val context: Context) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val bundle = entry.arguments
        // SourceNav is the key that ChallengeBoardingNavigationAction fills; with no arguments or
        // no usable value, ChallengeTab.Other is used.
        val sourceNav = bundle?.let {
            // From API 33 the typed getSerializable is used. Older releases need the deprecated
            // untyped call, and the safe cast turns a value of another type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav.key, ChallengeTab::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(Destination.ConfigureDevice.ConfigureDeviceParam.SourceNav.key) as? ChallengeTab
            }
        } ?: ChallengeTab.Other

        // The ViewModel is scoped to the current LocalViewModelStoreOwner; a missing owner throws
        // IllegalStateException.
        val viewModel = hiltViewModel<DeviceConfigViewModel>(checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        })
        // The same sourceNav drives both the screen and the value-change action, so both agree on
        // where the user came from.
        DeviceConfigScreen(
            sourceDeviceNav = sourceNav,
            onValueChange = OpenDeviceTypeAction(sourceNav, navController),
            onBack = NavigateUpReference2(navController),
            onSkip = StartMainActivityAction(context),
            viewModel = viewModel
        )
    }
}
