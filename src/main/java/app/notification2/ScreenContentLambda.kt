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
    // Passes content by name so it binds to NotificationContent's content parameter.
    NotificationContent(state, content = content)
}
