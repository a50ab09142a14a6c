/*
 * Holds the first list row's composable, which casts the state to LoadState.Success and passes its
 * wallet and the profile to CoinsEarnedToday.
 */
package app.melretia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.health2.UserProfile
import state.LoadState
import app.wallet2.Wallet

internal class WalletListItemLambda(
    private val state: LoadState<Wallet>,
    private val userProfile: UserProfile?
) {
    val content: @Composable LazyItemScope.() -> Unit = {
        CoinsEarnedToday((state as LoadState.Success<Wallet>).data, userProfile)
    }
}
