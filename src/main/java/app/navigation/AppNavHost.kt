package app.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.modifier.scaffoldRoot
import routing.buildTemplateUrl

/**
 * Root host starting at the start root route. The caller's modifier plus scaffold padding goes to
 * the NavHost; the scaffold uses scaffoldRoot.
 */
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
) {
    Scaffold(modifier = Modifier.scaffoldRoot()) { innerPadding ->
        NavHost(
            navController = navController,
            startDestination = buildTemplateUrl(RootRoute.Start),
            modifier = modifier.padding(innerPadding),
            builder = NavHostGraphLambda(navController),
        )
    }
}
