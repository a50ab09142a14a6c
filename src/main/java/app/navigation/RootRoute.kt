package app.navigation

import app.analytics.EndpointSpec
import app.analytics.ParamKey
import dj.g_2

/** The routes of the standalone telehealth shell's host (AppNavHost). */
sealed class RootRoute(override val route: String) : EndpointSpec {
    override val queryParams: Map<ParamKey, g_2.() -> Unit> = emptyMap()

    /** Where the shell starts: the telehealth registration, the patient check first. */
    data object Start : RootRoute(AppRoute.VcpRegistration.route)
}
