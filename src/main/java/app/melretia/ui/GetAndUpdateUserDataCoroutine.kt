package app.melretia.ui

import ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel
import kotlinx.coroutines.CoroutineScope

internal class GetAndUpdateUserDataCoroutine(
    private val viewModel: MelreTiaViewModel
) {
    /**
     * Suspends until the fetch returns, then replaces the whole state value with the result.
     */
    suspend fun run(scope: CoroutineScope) {
        val balanceState = viewModel.walletState
        val result = viewModel.coinRepository.userRepo.fetchUserData()
        balanceState.value = result
    }
}
