package coins

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coins.ui.MelreTiaCardContent
import app.wallet2.Wallet
import state.LoadState

// The fit coins widget in its three sizes, as the home's grid calls them: the coin cards of
// app.coins.ui.

/** The small fit coins widget. */
@Composable
fun FitCoinCardContent(modifier: Modifier = Modifier, loadState: LoadState<Wallet>, onClick: () -> Unit = {}) =
    MelreTiaCardContent(modifier = modifier, melreTiaData = loadState, onClick = onClick)

/** The large fit coins widget. */
@Composable
fun WalletCoinsCard(modifier: Modifier = Modifier, loadState: LoadState<Wallet>, onClick: () -> Unit = {}) =
    app.coins.ui.WalletCoinsCard(modifier = modifier, melreTiaData = loadState, onClick = onClick)

/** The medium fit coins widget. */
@Composable
fun FitCoinsState(modifier: Modifier = Modifier, loadState: LoadState<Wallet>, onClick: () -> Unit = {}) =
    app.coins.ui.FitCoinsState(modifier = modifier, melreTiaData = loadState, onRetry = onClick)
