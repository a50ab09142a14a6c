package ae.torvevik.pura.ui.screen.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import state.LoadState
import app.usecase.NotificationUseCase

class NotificationScreenViewModel(
    application: Application,
    private val notificationRepo : NotificationUseCase
) : AndroidViewModel(application) {

    /**
     * Starts in Loading; only the read-only view is public, so screens cannot write this state.
     */
    private val _uiState = MutableStateFlow<LoadState>(LoadState.Loading)
    val readonlyState = _uiState.asStateFlow()

}
