package app.ui.bridge

import ae.torvevik.pura.ui.activity.MainActivity
import app.model3.UpdateInfo
import ae.torvevik.pura.PuraApplication
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Shows Google Play's update dialogs for an available update: the blocking one when the backend
 * requires the update, the flexible one otherwise. The result comes back to the activity's
 * intentSenderLauncher. The dialogs come from the app's one update manager (the graph's), the
 * one that found the update.
 */
suspend fun ShowDialogsCoroutine(activity: MainActivity, update: UpdateInfo) {
    val type = if (update.forceUpdateRequired) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
    val updateManager = (activity.application as PuraApplication).generatedComponent().appUpdateManagerProvider.get()
    updateManager.startUpdateFlowForResult(
        update.appUpdateInfo,
        activity.intentSenderLauncher,
        AppUpdateOptions.defaultOptions(type)
    )
}
