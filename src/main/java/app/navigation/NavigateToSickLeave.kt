package app.navigation

import app.analytics.buildTemplateUrl
import dj.NavGraphScope

internal object NavigateToSickLeave : (NavGraphScope) -> Unit {
    override fun invoke(scope: NavGraphScope) {
        // PopUpToInclusive also removes the popped-to entry itself.
        scope.popUpTo(buildTemplateUrl(SickLeaveDetail), PopUpToInclusive)
    }
}
