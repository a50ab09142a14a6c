/*
 * Sends a request for one notification id without blocking the caller. The work runs in
 * viewModelScope and is cancelled with it.
 */
package app.notification2

import ae.torvevik.pura.ui.screen.notification.NotificationScreenViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import notification.NotificationRequest

fun readNotification(viewModel: NotificationScreenViewModel, notificationId: Int) {
    viewModel.viewModelScope.launch {
        // The id goes in as notificationTypeId, and the call's result is not read.
        viewModel.notificationRepo.notificationRepo.removeAccount(
            NotificationRequest(notificationTypeId = notificationId)
        )
    }
}
