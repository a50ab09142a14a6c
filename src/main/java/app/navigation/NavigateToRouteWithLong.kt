package app.navigation

import app.analytics.buildTemplateUrl
import dj.AppNavigator

internal class NavigateToRouteWithLong(private val navigator: AppNavigator) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Always opens VirtualRoomScreen, whatever Long value is passed in.
        navigator.navigate(buildTemplateUrl(VirtualRoomScreen))
    }
}
