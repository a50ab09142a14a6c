package hs

/** The shrunk name of Play's [com.google.android.play.core.appupdate.AppUpdateInfo]. */
typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo
