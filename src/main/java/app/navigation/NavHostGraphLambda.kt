/*
 * Graph builder given to the NavHost: when invoked, it adds the root graph and then the
 * appointment graph to the same builder, and both share the host's controller.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

class NavHostGraphLambda(private val navController: NavHostController) :
    Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The root graph's home callback navigates to AppRoute.Main.
        navGraphBuilder.rootGraph(navController, NavigateHomeAction(navController))
        navGraphBuilder.appointmentGraph(
            navController,
            FirstGraphCallback,
            EmptyNavigationAction,
            ThirdGraphCallback,
            FourthGraphCallback,
            FifthGraphCallback,
        )
    }
}
