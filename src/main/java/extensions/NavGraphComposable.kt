package extensions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
    ) { entry -> show(content, entry) }
}

/**
 * Shows a destination's content. For a class that implements the composable function type (the
 * screens' route classes), the Compose compiler writes invoke(scope, entry, Composer, Int) but no
 * bridge for Function4's erased invoke, so such a class is called through that method; a lambda is
 * called as it is.
 */
@Composable
private fun AnimatedContentScope.show(
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    entry: NavBackStackEntry
) {
    val invoke = remember(content) {
        content.javaClass.methods.firstOrNull {
            it.name == "invoke" && it.parameterTypes.size == 4 && it.parameterTypes[2] == Composer::class.java
        }
    }
    if (invoke == null) content(this, entry) else invoke.invoke(content, this, entry, currentComposer, 0)
}
