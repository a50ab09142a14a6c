package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

/** The settings list's delete-account row: opens the first delete-account dialog. */
class ToggleSecondFlagAction(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showDeleteDialog = true) }
    }
}
