/*
 * Navigation-options block that pops the back stack up to and including SickLeaveDetail.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

internal object NavigateToSickLeave : (NavOptionsBuilder) -> Unit {
    override fun invoke(scope: NavOptionsBuilder) {
        scope.popUpTo(buildTemplateUrl(AppRoute.SickLeaveDetail), PopUpToInclusive)
    }
}
