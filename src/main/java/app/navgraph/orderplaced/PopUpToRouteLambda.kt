/*
 * Single shared options builder that pops up to the prescriptions route and hands the pop settings
 * to PopUpToInclusiveOn2.
 */
package app.navgraph.orderplaced

import androidx.navigation.NavOptionsBuilder
import app.navigation2.PopUpToInclusiveOn2
import routing.buildTemplateUrl

object PopUpToRouteLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(
            route = buildTemplateUrl(NavDestination.Prescriptions),
            popUpToBuilder = PopUpToInclusiveOn2
        )
    }
}
