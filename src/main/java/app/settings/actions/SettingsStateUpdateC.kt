/*
 * Hides the double-confirm delete dialog by atomically copying the UI state with that flag set
 * false.
 */
package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

class SettingsStateUpdateC(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showDoubleConfirmDeleteDialog = false) }
    }
}
