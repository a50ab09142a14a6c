/*
 * Hosts the Prescriptions-start navigation graph inside a styled Scaffold. Routes are registered
 * by PharmacyNavGraphBuilder on the same controller.
 */
package app.navgraph.orderplaced

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import routing.buildTemplateUrl
import app.ui.modifier.scaffoldRoot as screenStyle

@Composable
fun OrderPlacedNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController()
) {
    // The caller's modifier is applied to the NavHost together with the Scaffold padding. The
    // Scaffold itself uses only screenStyle.
    Scaffold(
        modifier = Modifier.screenStyle()
    ) { paddingValues ->
        NavHost(
            navController = navController,
            startDestination = buildTemplateUrl(NavDestination.Prescriptions),
            modifier = modifier.padding(paddingValues),
            builder = PharmacyNavGraphBuilder(navController)
        )

    }
}
