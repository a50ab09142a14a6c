/*
 * Marks the screen as coming soon when the devices repository's profile is the WHOOP card type,
 * and clears that flag otherwise.
 */
package app.challenge.ui4

import ae.torvevik.pura.ui.screen.challenge.onoging.ChallengesScreenViewModel
import app.health2.CardType
import kotlinx.coroutines.flow.update

internal suspend fun ChallengesScreenViewModel.connectedDeviceStateUpdater() {
    val isWhoopUser = devicesRepo.fetchProfile() == CardType.WHOOP
    mutableDialogState.update { it.copy(isComingSoon = isWhoopUser) }
}
