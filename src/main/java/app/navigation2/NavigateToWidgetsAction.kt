package app.navigation2

import androidx.navigation.NavOptionsBuilder

private class NavigateToWidgetsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        // Pops to the root route but keeps root itself. Single top avoids a duplicate.
        builder.popUpTo(buildTemplateUrl(Destination.RootDestination), PopUpToExclusiveOff.INSTANCE)
    }

    private companion object {
        val INSTANCE = NavigateToWidgetsAction()
    }
}
