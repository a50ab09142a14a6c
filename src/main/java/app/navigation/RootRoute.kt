package app.navigation

import androidx.navigation.NavArgumentBuilder
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/** The routes of the standalone telehealth shell's host (AppNavHost). */
sealed class RootRoute(override val route: String) : EndpointSpec {
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap()

    /** Where the shell starts: the telehealth registration, the patient check first. */
    data object Start : RootRoute(AppRoute.VcpRegistration.route)
}
