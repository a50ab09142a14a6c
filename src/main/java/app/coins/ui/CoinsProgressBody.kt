/*
 * Picks what to show from a wallet load state: a centered spinner while loading, a centered error
 * text for a failure, or a wallet summary with 16dp padding on success.
 */
package app.coins.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.LoadState
import app.wallet2.Wallet
import app.validation.ErrorText
import app.utils.errorMessage

@Composable
internal fun CoinsProgressBody(state: LoadState<Wallet>) {
    // Each branch reads only its own case's data: the exception on failure and the wallet on
    // success.
    when (state) {
        is LoadState.Loading -> Box(
            modifier = Modifier
        ) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is LoadState.Failure -> Box(
            modifier = Modifier
        ) {
            ErrorText(modifier = Modifier.align(Alignment.Center), text = errorMessage(state.exception))
        }
        is LoadState.Success -> WalletCoinsSummary(modifier = Modifier.padding(16.dp), wallet = state.data)
    }
}
