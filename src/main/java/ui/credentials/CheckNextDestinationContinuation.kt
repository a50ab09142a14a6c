/*
 * Loads the local user, registers its ID with OneSignal as the external user ID when present, then
 * sends authStore()'s result on eventChannel.
 */
package ui.credentials

import ae.torvevik.pura.ui.screen.belmetra.signin.SignInBelmeTraViewModel
import com.onesignal.OneSignal

internal class CheckNextDestinationContinuation(private val viewModel: SignInBelmeTraViewModel) {
    public suspend fun invoke() {
        val userProfile = viewModel.localUserRepository.getUser()
        val id: String? = userProfile?.userId
        if (id != null) {
            OneSignal.setExternalUserId(id)
        }
        viewModel.eventChannel.send(viewModel.authStore())
    }
}
