package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainActivity
import app.model3.UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Shows Google Play's update dialogs for an available update: the blocking one when the backend
 * requires the update, the flexible one otherwise. The result comes back to the activity's
 * intentSenderLauncher.
 */
suspend fun ShowDialogsCoroutine(activity: MainActivity, update: UpdateInfo) {
    val type = if (update.forceUpdateRequired) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
    AppUpdateManagerFactory.create(activity).startUpdateFlowForResult(
        update.appUpdateInfo,
        activity.intentSenderLauncher,
        AppUpdateOptions.defaultOptions(type)
    )
}
