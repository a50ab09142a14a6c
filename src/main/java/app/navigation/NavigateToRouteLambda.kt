/*
 * Shared navigation options that pop back to Home, removing that Home entry too.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

object NavigateToRouteLambda : (NavOptionsBuilder) -> Unit {
    override operator fun invoke(builder: NavOptionsBuilder) {
        // Together with the inclusive flag, the old Home entry is removed, so only the newly
        // opened Home remains.
        builder.popUpTo(buildTemplateUrl(AppRoute.Home), PopUpToInclusiveAction4)
    }
}
