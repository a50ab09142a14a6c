package app.navigation2

import androidx.navigation.NavOptionsBuilder
import routing.buildTemplateUrl

class NavigateToWidgetsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        // Pops to the root route (home) but keeps root itself. Single top avoids a duplicate.
        builder.popUpTo(buildTemplateUrl(Destination.Home), PopUpToExclusiveOff.INSTANCE)
    }

    /**
     * The stateless singleton passed as navigate's second argument by NavigateToLoginAction (was
     * NavigateToWidgetsAction.2).
     */
    companion object : (NavOptionsBuilder) -> Unit {
        val INSTANCE = NavigateToWidgetsAction()
        override fun invoke(builder: NavOptionsBuilder) = INSTANCE(builder)
    }
}
