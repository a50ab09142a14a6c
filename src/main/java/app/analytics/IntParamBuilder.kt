/*
 * Supplies one shared, stateless function object that produces an enter transition for navigation
 * content; it ignores the scope passed in and returns whatever g0_2.c() yields.
 */
package app.analytics

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import rc.g0_2

/**
 * Function object returned by [EndpointSpec.intParam] and [EndpointSpec.intOptional].
 */
object IntParamBuilder : (AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>) -> EnterTransition? {

    override operator fun invoke(receiver: AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>): EnterTransition? = g0_2.c()
}
