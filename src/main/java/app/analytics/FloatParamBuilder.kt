/*
 * Supplies one shared, stateless function object that produces an exit transition for navigation
 * content; it ignores the scope passed in and returns whatever g0_2.b() yields.
 */
package app.analytics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import rc.g0_2

/**
 * Function object returned by [EndpointSpec.floatParam] and [EndpointSpec.floatOptional].
 */
object FloatParamBuilder : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> ExitTransition? {

    override operator fun invoke(receiver: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): ExitTransition? = g0_2.b()
}
