package extensions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics.EndpointSpec
import routing.buildTemplateUrl

/**
 * Registers a destination from its [EndpointSpec]: the route template with a placeholder per query
 * argument, each argument set up by its block, its deep links and the destination's transitions.
 */
fun NavGraphBuilder.composable(
    route: EndpointSpec,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable(
        route = buildTemplateUrl(route),
        arguments = route.pathSegments + route.queryParams.map { (key, setup) -> navArgument(key.key, setup) },
        deepLinks = route.deepLinks,
        enterTransition = route.intParam,
        exitTransition = route.floatParam,
        popEnterTransition = route.intOptional,
        popExitTransition = route.floatOptional,
        content = content
    )
}
