/*
 * Applies the change with MutableStateFlow.update, which retries the copy on concurrent writes, so
 * the other fields of the state are kept.
 */
package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

// 用于设置showDoubleConfirmDeleteDialog=true
class SettingsStateUpdateA(private val viewModel: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.uiState.update { it.copy(showDoubleConfirmDeleteDialog = true) }
    }
}
