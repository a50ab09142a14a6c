package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import notification.NotificationItem

class OpenDeepLink(
    private val viewModel: NavController
) : (NotificationItem) -> Unit {
    /**
     * Only the URI is forwarded; every other argument is passed as null.
     */
    override fun invoke(notification: NotificationItem) {
        // Extract deep link URI from notification
        val deepLinkUri = notification.getUri()
        // Navigate to the deep link
        viewModel.navigate(
            NavDeepLinkRequest(deepLinkUri, null, null),
            null,
            null
        )
    }
}
