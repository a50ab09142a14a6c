package app.settings.actions

import ae.torvevik.pura.ui.screen.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Logs out through the view model's LogoutUseCase (the server session, then the local user and
 * telehealth stores, whatever the server said) and then tells the screen, which leaves for sign-in.
 */
class LogoutContinuation(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logout()
    }
}
