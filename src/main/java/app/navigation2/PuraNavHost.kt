/*
 * Hosts the app's navigation by wrapping a NavHost, which starts at the splash route, in a
 * Scaffold whose bottom bar depends on the current route. The route is read from the back stack
 * and drives whether the bar shows, a screen_view analytics event on each change, and what the bar
 * receives. Two saveable Boolean flags are shared between the bottom bar's click handler and the
 * two dialogs' actions, and they decide whether each dialog is shown.
 */
package app.navigation2

import ae.torvevik.pura.R
import ae.torvevik.pura.ui.nav.PuraNavViewModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.destination.AppDestination
import app.destination.route
import app.main.MainDestination
import app.model.Appointment2
import app.screens.SplashDestination
import app.health2.UserProfile
import app.dialog.PuraDialog
import app.ui.model.Language
import app.ui.modifier.scaffoldRoot
import viewmodel.VideoCallFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

/**
 * The instance is fetched only on the first read of value, which is the first screen_view log.
 */
val firebaseAnalytics: Lazy<FirebaseAnalytics> = lazy(NavControllerFactory)

@Composable
fun PuraNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    languageChanged: (Language) -> Unit,
    onUserLogout: () -> Unit,
    openVideoCall: (Appointment2, VideoCallFragment.EndCallListener) -> Unit,
    openVideoCallTest: () -> Unit,
    navOptions: UserProfile = UserProfile()
) {
    val vModel: PuraNavViewModel = hiltViewModel()
    // Null until vcState emits; collection pauses while the lifecycle is below STARTED.
    val wearStatus = vModel.vcState.collectAsStateWithLifecycle(null)
    // True until vcpState emits; it feeds both the bar's font flag and the click handler.
    val isLargeFont = vModel.vcpState.collectAsStateWithLifecycle(true)
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    // derivedStateOf notifies readers only when the route string changes, not on every new back
    // stack entry.
    val currentRoute by remember { derivedStateOf { currentBackStackEntry?.destination?.route } }
    // The bottom bar is shown on the bottom navigation routes and on the two main destinations.
    val showBottomBar = BottomNavItem.entries.any {
        // The two main-route checks do not depend on the item, and any stops at the first true
        // comparison; for example, on MainDestination.Detail.route the first item already returns
        // true.
        it.destination.route == currentRoute ||
            MainDestination.Main.route == currentRoute ||
            MainDestination.Detail.route == currentRoute
    }
    // rememberSaveable keeps the flag across recreation; the factory makes it start as false, so
    // the dialog is hidden at first.
    val showLogin = rememberSaveable(init = LoginStateFactory)
    // Same pattern as showLogin, for the second dialog.
    val showBelmeTra = rememberSaveable(init = BelmeTraStateFactory)
    // Logs a screen_view event whenever the current route changes.
    LaunchedEffect(currentRoute) {
        // Runs once for each distinct currentRoute; with a null route the event is still logged,
        // but without screen parameters.
        firebaseAnalytics.value.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            val route = currentRoute
            if (route != null) {
                param(FirebaseAnalytics.Param.SCREEN_CLASS, route)
                // The screen name comes from titleFor, and the class is the raw route string.
                param(FirebaseAnalytics.Param.SCREEN_NAME, titleFor(route))
            }
        }
    }
    Scaffold(
        modifier = Modifier.scaffoldRoot(),
        bottomBar = {
            if (showBottomBar) {
                // The click handler receives both dialog flags and both collected states along
                // with the controller.
                PuraBottomBar(
                    currentRoute = currentRoute,
                    isLargeFont = isLargeFont.value,
                    onItemClick = BottomBarClickHandler(
                        vModel, navOptions, navController, showBelmeTra, showLogin, wearStatus, isLargeFont
                    )
                )
            } else {
                // A zero-size Spacer fills the slot, so the hidden bar adds no bottom padding.
                Spacer(modifier = Modifier)
            }
        }
    ) { innerPadding ->
        val context = LocalContext.current
        // The caller's modifier goes here together with the Scaffold's inner padding, so the
        // content stays clear of the bottom bar.
        NavHost(
            navController = navController,
            startDestination = SplashDestination.route,
            modifier = modifier.padding(innerPadding),
            builder = PuraNavGraphBuilder(
                navController, openVideoCall, openVideoCallTest, context, onUserLogout, languageChanged, wearStatus
            )
        )
        // Keyed on Unit, so the effect starts once when this content enters composition and is not
        // restarted on recomposition.
        LaunchedEffect(Unit, ObserveLogoutEffect(vModel, onUserLogout))
        // Reading the flag here makes this block recompose when it flips; LogoutClickAction sets
        // it to false before logging out.
        if (showLogin.value) {
            PuraDialog(
                message = stringResource(R.string.pura_login_with_uae_pass),
                showTitle = false,
                dismissOnClickOutside = false,
                confirmText = stringResource(R.string.pura_logout),
                onConfirm = LogoutClickAction(vModel, showLogin),
                onDismiss = LogoutDialogDismissAction(navController, showLogin)
            )
        }
        // This dialog has no cancel button and ignores taps outside; its dismiss action receives
        // the controller and the flag.
        if (showBelmeTra.value) {
            PuraDialog(
                message = stringResource(R.string.pura_uae_pass_sop1),
                showCancelButton = false,
                dismissOnClickOutside = false,
                onDismiss = BelmeTraDialogDismissAction(navController, showBelmeTra)
            )
        }
    }
}

/**
 * Navigates to the destination's route with options built from the same controller.
 */
fun navigateTo(navController: NavHostController, destination: AppDestination) {
    navController.navigate(destination.route, NavigateToOptions(navController))
}
