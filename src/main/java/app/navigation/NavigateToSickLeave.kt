package app.navigation

import routing.buildTemplateUrl
import dj.NavGraphScope

internal object NavigateToSickLeave : (NavGraphScope) -> Unit {
    override fun invoke(scope: NavGraphScope) {
        // PopUpToInclusive also removes the popped-to entry itself.
        scope.popUpTo(buildTemplateUrl(AppRoute.SickLeaveDetail), PopUpToInclusive)
    }
}
