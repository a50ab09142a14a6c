package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

/** Closes the log-out dialog (its dismiss and its cancel); the other dialog flags stay. */
class ClearFlagsAction(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showLogOutDialog = false) }
    }
}
