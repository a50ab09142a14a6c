package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavHostController

/**
 * Completion of an auth step: opens the destination the step reports when this graph holds it,
 * else (also when none is left, null) runs [fallback] (the route's own onComplete), e.g. for a destination in another activity.
 */
class ResultRouteOrFallbackHandler(
    private val scope: AnimatedContentScope,
    private val navigator: NavHostController,
    private val fallback: () -> Unit
) : (Screen?) -> Unit {
    override fun invoke(screen: Screen?) {
        if (screen != null && navigator.graph.findNode(screen.route) != null) navigator.navigate(screen.route) else fallback()
    }
}
