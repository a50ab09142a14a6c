/*
 * Wraps NotificationContent, passing the load state through and forwarding the item callback as
 * onItemClick.
 */
package app.notification2

import androidx.compose.runtime.Composable
import notification.NotificationCounts
import notification.NotificationItem
import state.LoadState

@Composable
fun ScreenContentLambda(
    state: LoadState<NotificationCounts>,
    content: (NotificationItem) -> Unit,
) {
    NotificationContent(state, onItemClick = content)
}
