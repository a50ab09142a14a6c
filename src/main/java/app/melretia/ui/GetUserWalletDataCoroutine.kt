/*
 * Fetches status from the wallet repository and publishes it as the view model's selected
 * challenge state. A Result.Error becomes LoadState.Failure carrying its exception, and a
 * Result.Success becomes LoadState.Success carrying its value.
 */
package app.melretia.ui

import ae.torvevik.pura.ui.screen.wallet.MelreTiaViewModel
import result.Result
import state.LoadState
import kotlinx.coroutines.CoroutineScope

internal class GetUserWalletDataCoroutine(
    private val viewModel: MelreTiaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.settingsRepository.walletRepo.fetchStatus()
        when (result) {
            is Result.Error -> viewModel.selectedChallengeState.value = LoadState.Failure(result.exception)
            is Result.Success -> viewModel.selectedChallengeState.value = LoadState.Success(result.value)
        }
    }
}
