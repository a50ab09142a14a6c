/*
 * Composable route for the BelmeTraUserFound destination. It reads five string arguments from the
 * back stack entry, gets a Hilt view model and shows UaeUserFoundScreen with them. The back action
 * and the secondary action both go up one level with navigateUp. The screen's navigation callback
 * runs through ResultRouteOrFallbackHandler, which receives onComplete as its fallback.
 */
package app.navigation2

import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation2.Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraEmail as UaePassUserFoundEmailKey
import app.navigation2.Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraNumber as UaePassUserFoundNumberKey
import app.navigation2.Screen.BelmeTraUserFound.BelmeTraUserFoundKey.PuraEmail as UaePassUserFoundPuraEmailKey
import app.navigation2.Screen.BelmeTraUserFound.BelmeTraUserFoundKey.PuraNumber as UaePassUserFoundPuraNumberKey
import app.navigation2.Screen.BelmeTraUserFound.BelmeTraUserFoundKey.BelmeTraUuid as UaePassUserFoundScreenUuidKey
import belmetra.screen.UaeUserFoundScreen

/**
 * Screen composable route for the BelmeTraUserFound destination.
 */
class BelmeTraUserFoundRoute(
    private val navigator: NavHostController,
    private val onComplete: () -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {

        // A missing arguments bundle and a missing key both give an empty string, so the screen
        // always gets non-null text.
        val screenUuid = navBackStackEntry.arguments?.getString(UaePassUserFoundScreenUuidKey.key)?:""
        val numberFromBundle = navBackStackEntry.arguments?.getString(UaePassUserFoundNumberKey.key)?:""
        val emailFromBundle = navBackStackEntry.arguments?.getString(UaePassUserFoundEmailKey.key)?:""
        val puraNumber = navBackStackEntry.arguments?.getString(UaePassUserFoundPuraNumberKey.key) ?: ""
        val puraEmail = navBackStackEntry.arguments?.getString(UaePassUserFoundPuraEmailKey.key) ?: ""

        // hiltViewModel resolves against the current ViewModelStoreOwner, which inside a NavHost
        // is this back stack entry, so the view model lives as long as the entry.
        val viewModel: BelmeTraUserFoundViewModel = hiltViewModel()

        // The BelmeTra number fills userName and the BelmeTra email fills email, while the Pura
        // number and email fill phoneNumber and accountEmail.
        UaeUserFoundScreen(
            viewModel = viewModel,
            userName = numberFromBundle,
            email = emailFromBundle,
            phoneNumber = puraNumber,
            accountEmail = puraEmail,
            belmeTraUuid = screenUuid,
            onBack = {
                navigator.navigateUp()
            },
            onSecondary = {navigator.navigateUp()},
            navigation = ResultRouteOrFallbackHandler(
                scope = scope,
                navigator = navigator,
                fallback = onComplete
            )
        )
    }
}
