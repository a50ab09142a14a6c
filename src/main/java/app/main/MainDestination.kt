package app.main

import androidx.navigation.NavArgumentBuilder
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/**
 * The main screen of MainActivity and its detail screen; the bottom bar stays visible on both.
 * Main is the home tab (NavigateAndClearBackStackAction returns there after clearing the stack).
 */
sealed class MainDestination(
    override val route: String,
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap(),
) : EndpointSpec {
    data object Main : MainDestination("home")

    data object Detail : MainDestination("home/detail")
}
