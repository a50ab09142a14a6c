/*
 * Reads the stored user, passes any non-null externalId to o0_2.B().setExternalUserId, then sends
 * the resolver's destination on navChannel.
 */
package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import com.onesignal.o0_2

internal suspend fun CheckNextDestinationCoroutine(viewModel: SignUpViewModel) {
    val user = viewModel.localUserRepository.getUser()
    if (user != null) {
        user.externalId?.let { o0_2.B().setExternalUserId(it) }
    }
    // This send runs even when there is no user or no external id.
    viewModel.navChannel.send(viewModel.nextDestinationResolver.resolve())
}
