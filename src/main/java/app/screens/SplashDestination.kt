package app.screens

import androidx.navigation.NavArgumentBuilder
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/**
 * Start destination of the main graph (PuraNavHost): a progress screen shown while MainActivity
 * opens, which then moves on to the home tab.
 */
data object SplashDestination : EndpointSpec {
    override val route: String = "main-splash"
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap()
}
