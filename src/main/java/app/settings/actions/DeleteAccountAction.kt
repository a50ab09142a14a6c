/*
 * Starts the account deletion coroutine in the view model's scope, so it is cancelled when that
 * view model is cleared.
 */
package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DeleteAccountAction(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(block = DeleteAccountContinuation(viewModel, null))
    }
}
