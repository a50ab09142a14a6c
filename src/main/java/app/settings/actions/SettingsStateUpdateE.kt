/*
 * Atomically copies the UI state with showDoubleConfirmDeleteDialog false, which hides the
 * double-confirm dialog; the other fields stay.
 */
package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

class SettingsStateUpdateE(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showDoubleConfirmDeleteDialog = false) }
    }
}
