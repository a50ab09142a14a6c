package app.navigation2

import androidx.navigation.NavHostController
import notification.NotificationItem

/**
 * The notification list's tap: opens the screen the notification points to by its deep link
 * (https://app.example/<route>), as a push does; a link no destination of the graph takes
 * leaves the list open.
 */
class OpenNotificationLink(
    private val navigator: NavHostController,
) : (NotificationItem) -> Unit {

    override fun invoke(item: NotificationItem) {
        val uri = item.getUri()
        if (navigator.graph.hasDeepLink(uri)) navigator.navigate(uri)
    }
}
