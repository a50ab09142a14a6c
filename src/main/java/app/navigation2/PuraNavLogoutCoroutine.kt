/*
 * Logs out, then sends true on the view model's navigation events. The send waits for logout to
 * return, so a logout that throws sends nothing.
 */
package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel

class PuraNavLogoutCoroutine(private val viewModel: PuraNavViewModel) {
    suspend fun invokeSuspend() {
        viewModel.logoutUseCase()
        viewModel._navEvents.send(true)
    }
}
