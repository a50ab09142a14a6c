package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The log-out dialog's confirm: logs the user out in the view model's scope. */
class SettingsLaunchAction(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = LogoutContinuation(viewModel))
    }
}
