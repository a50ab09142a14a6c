/*
 * Shows the navigation graph inside a Scaffold, starting at the splash destination, and logs a
 * screen-view event whenever the current route changes. The graph is built by AppNavGraphBuilder,
 * which gets the same controller and the caller's login-success callback.
 */
package app.navigation2

import app.navigation2.NavControllerFactory as firebaseAnalytics
import android.os.Bundle
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.FirebaseAnalytics
import modifiers.scaffoldModifier
import routing.buildTemplateUrl

/**
 * This is top-level and lazy, so it is built once, on its first read inside the logging effect,
 * and then shared by every host.
 */
val analytics by lazy { firebaseAnalytics() }

@Composable
fun AuthNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    loginSuccessListener: () -> Unit = {}
) {

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // This is null until the graph has an entry. Because destination.route is the route pattern,
    // moving between entries of one destination with different arguments keeps the effect key, and
    // nothing new is logged.
    val screen = navBackStackEntry?.destination?.route

    // A screen view is logged on every route change, with the screen details only when a route is known
    LaunchedEffect(screen) {
        analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                screen?.let {
                    putString(FirebaseAnalytics.Param.SCREEN_CLASS, it)
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, titleFor(it))
                }
            }
        )
    }

    Scaffold(
        modifier = Modifier.scaffoldModifier()
    ) { innerPadding ->

        val context = LocalContext.current

        // The caller's modifier goes to the NavHost with the Scaffold padding added; the Scaffold
        // itself uses only scaffoldModifier.
        NavHost(
            navController = navController,
            startDestination = buildTemplateUrl(Screen.Splash),
            modifier = modifier.padding(innerPadding),
            builder = AppNavGraphBuilder(navController, loginSuccessListener),
        )

    }

}
