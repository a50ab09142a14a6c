/*
 * Shared navigation options that pop the back stack to the Settings route before navigating;
 * PopUpToInclusiveOn configures that pop.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder
import app.analytics.buildTemplateUrl

object NavigateToSettingsRoute : (NavOptionsBuilder) -> Unit {
    override fun invoke(navGraph: NavOptionsBuilder) {
        navGraph.popUpTo(Destination.Settings.buildTemplateUrl(), PopUpToInclusiveOn)
    }
}
