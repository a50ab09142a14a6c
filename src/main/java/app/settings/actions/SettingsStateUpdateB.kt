/*
 * Hides the delete dialog by copying the UI state with showDeleteDialog false, using an atomic
 * update.
 */
package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

class SettingsStateUpdateB(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showDeleteDialog = false) }
    }
}
