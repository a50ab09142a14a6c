package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

/** The settings list's log-out row: opens the log-out dialog. */
class ToggleFirstFlagAction(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showLogOutDialog = true) }
    }
}
