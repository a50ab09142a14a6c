package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainViewModel
import com.onesignal.OneSignal

/**
 * Ties this device's push id to the signed-in user, so the backend can address the user's
 * notifications. Nothing is sent while no user is stored.
 */
suspend fun PushIdCoroutine(viewModel: MainViewModel) {
    val user = viewModel.localUserRepository.getUser() ?: return
    if (user.userId.isNotEmpty()) {
        OneSignal.setExternalUserId(user.userId)
    }
}
