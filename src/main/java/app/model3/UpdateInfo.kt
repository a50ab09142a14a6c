/*
 * Holds an update-check result: availability, forced-update flag, and Play update details.
 */
package app.model3

import com.google.android.play.core.appupdate.AppUpdateInfo

data class UpdateInfo(
    val updateAvailable: Boolean,
    val forceUpdateRequired: Boolean,
    val appUpdateInfo: AppUpdateInfo
)
