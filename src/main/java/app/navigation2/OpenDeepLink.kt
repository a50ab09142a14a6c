package app.navigation2

import notification.NotificationItem
import dj.h0_2

class OpenDeepLink(
    private val viewModel: h0_2
) : (NotificationItem) -> Unit {
    /**
     * Only the URI is forwarded; every other argument is passed as null.
     */
    override fun invoke(notification: NotificationItem) {
        // Extract deep link URI from notification
        val deepLinkUri = notification.getUri()
        // Navigate to the deep link
        viewModel.navigate(
            dj.a0_2(deepLinkUri, null, null),
            null,
            null
        )
    }
}
