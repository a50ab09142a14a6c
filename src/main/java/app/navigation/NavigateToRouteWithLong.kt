package app.navigation

import routing.buildTemplateUrl
import dj.AppNavigator

internal class NavigateToRouteWithLong(private val navigator: AppNavigator) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Always opens VirtualWaitingRoom, whatever Long value is passed in.
        navigator.navigate(buildTemplateUrl(ScreenDefinition.VirtualWaitingRoom))
    }
}
