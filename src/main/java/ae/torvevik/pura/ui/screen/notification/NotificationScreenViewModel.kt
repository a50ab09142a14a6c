/*
 * Holds a load state for notification counts, starting at Loading, and exposes it read-only.
 */
package ae.torvevik.pura.ui.screen.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState
import app.usecase.NotificationUseCase
import notification.NotificationCounts

class NotificationScreenViewModel(
    application: Application,
    val notificationRepo : NotificationUseCase
) : AndroidViewModel(application) {

    /**
     * Internal so code in this module can write into it; outside readers use readonlyState.
     */
    internal val uiState = MutableStateFlow<LoadState<NotificationCounts>>(LoadState.Loading)
    val readonlyState = uiState.asStateFlow()

}
