package app.navgraph.orderplaced

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

/**
 * Navigation option builder that pops the back stack up to the order main route.
 */
object PopUpToRouteLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(
            route = OrderDestination.MainRoute.buildTemplateUrl(),
            popUpToBuilder = ComposeUtils
        )
    }
}
