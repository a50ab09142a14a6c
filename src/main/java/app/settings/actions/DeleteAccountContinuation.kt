package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the account through the view model's DeleteUserUseCase; the view model tells the screen
 * once the account is gone. [completion] is the compiled coroutine's slot and is not used.
 */
class DeleteAccountContinuation(
    private val viewModel: SettingsViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteAccount()
    }
}
