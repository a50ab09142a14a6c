/*
 * Composable that calls WalletContent inside the given ColumnScope, passing the wallet load state
 * and optional user profile through unchanged.
 */
package app.melretia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.health2.UserProfile
import app.wallet2.Wallet
import state.LoadState

@Composable
fun ReviewScreenContent(
    layout: ColumnScope,
    reviewState: LoadState<Wallet>,
    onAction: UserProfile?
) {
    layout.WalletContent(reviewState, onAction)
}
