package app.navigation

import androidx.navigation.NavController
import routing.buildTemplateUrl

internal class NavigateToRouteWithLong(private val navigator: NavController) : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Always opens VirtualWaitingRoom, whatever Long value is passed in.
        navigator.navigate(buildTemplateUrl(ScreenDefinition.VirtualWaitingRoom))
    }
}
