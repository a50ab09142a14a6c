package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The shell's root graph: the telehealth registration ([VcpRegistrationNavGraph], under
 * [RootRoute.Start]), which takes a verified patient on to the telehealth graph itself, so
 * [openHome] is not called from here.
 */
fun NavGraphBuilder.rootGraph(navController: NavHostController, @Suppress("UNUSED_PARAMETER") openHome: () -> Unit) {
    VcpRegistrationNavGraph(navController).nestIn(this)
}
