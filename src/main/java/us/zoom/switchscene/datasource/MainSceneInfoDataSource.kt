/*
 * Answers questions about the meeting's scene state, such as sharing, recording, countdown, studio
 * mode and split screen. Each query hands off to a static helper, the service locator or the host
 * from SwitchSceneHostProvider, and reads live state on every call without caching. It extends the
 * lifecycle base so it can be registered on an activity; its onCreate through onStop overrides are
 * empty and skip super, while the inherited onDestroy still clears the activity. Every method is
 * open so a subclass can replace any single answer. resetSceneState is the only method that
 * changes state rather than reading it.
 */
package us.zoom.switchscene.datasource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper

import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.SceneVisibilityHelper
import us.zoom.proguard.ZmMeetingStateHelper
import us.zoom.proguard.DocumentShareHelper
import us.zoom.proguard.SecondaryStateHelper
import us.zoom.proguard.SplitScreenHelper
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.ShareLayoutHelper
import us.zoom.proguard.ProductionStudioHolder
import us.zoom.proguard.ZmLog
import us.zoom.proguard.SwitchSceneHostProvider

open class MainSceneInfoDataSource(
    activity: FragmentActivity?
) : BaseActivityLifecycleDataSorce(activity) {
    /**
     * Log tag used only by the error paths taken when the switch-scene host is null.
     */
    private val tag = "MainSceneInfoDataSource"

    open fun isConfReady(): Boolean {
        return ZmMeetingStateHelper.isConfReady()
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    open fun isDocumentShareEnabled(): Boolean {
        return DocumentShareHelper.isDocumentShareEnabled()
    }

    open fun isFullShareScreenActive(): Boolean {
        // Both conditions must hold, so an active proctoring full-share-screen flag overrides a
        // true answer from the helper.
        return ZmMeetingStateHelper.isFullShareScreen()
                && !ConfDataHelper.getInstance().isProctoringEnterFullShareScreen
    }

    open fun isImmersiveShareShowing(): Boolean {
        // If no meeting service is registered, the safe call yields null and the elvis turns that
        // into false.
        return ServiceLocator.getInstance().getService(IZmMeetingService::class.java)?.isInImmersiveShareFragment
            ?: false
    }

    open fun isMeetingRecording(): Boolean {
        return ZmMeetingStateHelper.isMeetingRecording()
    }

    open fun hasCountdown(): Boolean {
        // Only a strictly positive countdown counts; for example, 0 means no countdown.
        return ZmMeetingStateHelper.getCountdownTime() > 0L
    }

    open fun  hasSignLanguageOrdered(): Boolean {
        val host = SwitchSceneHostProvider.getHost()
        // Without a host this logs an error and answers false instead of throwing.
        if (host == null) {
            ZmLog.e(tag, "[hasOrderSignLanguage] host is null")
            return false
        }
        return host.hasOrderSignLanguage()
    }

    open fun isFeatureEnabledInMeeting(): Boolean {
        return ZmMeetingStateHelper.isFeatureEnabledInMeeting()
    }
    open fun isProducerPublishing(): Boolean {
        val psObj = ProductionStudioHolder.getInstance().getConfInst().psObj
        // No production studio object means no producer can be publishing, so a null psObj gives
        // false.
        return psObj != null && psObj.isCurrentProducerPublishing
    }

    open fun isStudioModeActive(): Boolean {
        return SecondaryStateHelper.isStudioModeActive()
    }

    open fun isMeetingLocked(): Boolean {
        return ZmMeetingStateHelper.isMeetingLocked()
    }

    open fun isSecondaryStateActive(): Boolean {
        return SecondaryStateHelper.isSecondaryStateActive()
    }

    open fun isShareLayoutActive(): Boolean {
        return ShareLayoutHelper.isShareLayoutActive()
    }

    /**
     * Asks the host whether gallery mode 3 can be shown; if the host is null, the run block logs
     * an error and returns false.
     */
    open fun canShowSpotlightView(): Boolean {
        // 3 is the spotlight gallery mode
        return SwitchSceneHostProvider.getHost()?.canShowGalleryView(3)
            ?: run {
                ZmLog.e(tag, "[isMeetSwitchToSpolightedView] host is null")
                false
            }
    }

    /**
     * Unlike the other methods, this one changes meeting scene state, through
     * ZmMeetingStateHelper.
     */
    open fun resetSceneState() {
        ZmMeetingStateHelper.resetSceneState()
    }

    open fun isInSplitMode(): Boolean {
        return SplitScreenHelper.isInSplitMode()
    }

    open fun isBottomBarVisible(): Boolean{
        return SceneVisibilityHelper.isBottomBarVisible()
    }
}
