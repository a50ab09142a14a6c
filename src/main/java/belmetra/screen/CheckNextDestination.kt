/*
 * Registers the stored user's id with OneSignal when one exists, then pushes the userStore()
 * result to the navigation channel.
 */
package belmetra.screen

import ae.torvevik.pura.ui.screen.belmetra.BelmeTraUserFoundViewModel
import com.onesignal.OneSignal

class CheckNextDestination(
    private val viewModel: BelmeTraUserFoundViewModel
) {

    suspend operator fun invoke() {
        val user = viewModel.localUserRepository.getUser()
        val externalId = user?.userId
        if (externalId != null) {
            // Hands the signed-in user's id to OneSignal
            OneSignal.setExternalUserId(externalId)
        }
        // This runs whether or not a user id was found.
        viewModel.navChannel.send(viewModel.userStore())
    }
}
