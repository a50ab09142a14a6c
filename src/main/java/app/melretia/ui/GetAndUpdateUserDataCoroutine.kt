/*
 * Loads the user from the local user repository and writes the result directly into the view
 * model's wallet state, with no error handling around the call.
 */
package app.melretia.ui

import ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel
import kotlinx.coroutines.CoroutineScope

internal class GetAndUpdateUserDataCoroutine(
    private val viewModel: MelreTiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val balanceState = viewModel.walletState
        val result = viewModel.coinRepository.localUserRepo.getUser()
        balanceState.value = result
    }
}
