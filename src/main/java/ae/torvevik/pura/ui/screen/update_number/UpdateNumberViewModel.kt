/*
 * Keeps the number update screen's state in uiState and, while the view model is built, presets
 * its dialing code before launching UpdateNumberFromLocalLambda with this view model in the
 * view-model scope.
 */
package ae.torvevik.pura.ui.screen.update_number

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth.SessionStore
import app.ui.screens.UpdateNumberFromLocalLambda
import app.ui.updatenumber.UpdateNumberState
import app.util2.AppUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UpdateNumberViewModel(
    private val context: Context,
    val localUserRepository: SessionStore
) : ViewModel() {
    val uiState = MutableStateFlow(UpdateNumberState())
    init {
        // Preselect the UAE dialing code
        uiState.update {
            it.copy(
                phoneNumberCode = (it.phoneNumberCode.copy(value = "+971")),
            )
        }
        // The update above runs synchronously, so uiState already carries the preset code when
        // this coroutine starts.
        AppUtils.getViewModelScope(this).launch(
            block = UpdateNumberFromLocalLambda(
                this@UpdateNumberViewModel
            )
        )
    }
}
