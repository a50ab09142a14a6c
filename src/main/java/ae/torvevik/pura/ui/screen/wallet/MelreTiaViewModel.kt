/*
 * Holds the user's profile in walletState, which is null until set, and the wallet in
 * selectedChallengeState, which starts as Loading. Both coroutines are launched from init in the
 * view-model scope with this view model and run independently, so the two states may fill in
 * either order.
 */
package ae.torvevik.pura.ui.screen.wallet

import androidx.lifecycle.ViewModel
import app.health2.UserProfile
import app.wallet2.Wallet
import app.melretia.ui.GetAndUpdateUserDataCoroutine
import app.melretia.ui.GetUserWalletDataCoroutine
import app.util2.AppUtils
import app.wallet.WalletHolder
import domain.usecase.user.UserRepoHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.LoadState

class MelreTiaViewModel(
    internal val coinRepository: UserRepoHolder,
    internal val settingsRepository: WalletHolder
) : ViewModel() {
    val walletState = MutableStateFlow<UserProfile?>(null)
    val selectedChallengeState = MutableStateFlow<LoadState<Wallet>>(LoadState.Loading)

    init {
        AppUtils.getViewModelScope(this).launch(block = GetAndUpdateUserDataCoroutine(this@MelreTiaViewModel))
        AppUtils.getViewModelScope(this).launch(block = GetUserWalletDataCoroutine(this@MelreTiaViewModel))
    }
}
