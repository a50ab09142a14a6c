/*
 * Decides whether a new share viewer should be shown for the active share and publishes that
 * decision through showNewViewerFlow. Both public refresh entry points look up the active share
 * user from ShareSessionManager, using the PiP flag fixed when the Factory builds the model. They
 * then hand that user to refreshChooserImpl, which records it in shareUserKey and evaluates
 * shouldShowNewShareViewer. The template-change path reads shareUserKey to ignore templates for a
 * user other than the one last evaluated.
 */
package com.belrozo.videobox.conference.ui.fragment.chooser

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.confapp.ConfAppProtos
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper
import com.belrozo.videobox.conference.ui.fragment.presentmode.helper.PresentModeHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import us.zoom.proguard.ChooserUser
import us.zoom.proguard.LogFormatter
import us.zoom.proguard.ShareSessionManager
import us.zoom.proguard.ShareUserUtils
import us.zoom.proguard.ZmLog

class ShareViewerChooserViewModel(
    private val isPip: Boolean
) : ViewModel() {
    companion object {
        private const val TAG = "ShareViewerChooserViewModel"
    }

    class Factory(val attachFragment: Fragment) : ViewModelProvider.Factory {
        /**
         * Computed at most once per factory, on the first create call, and false when the fragment
         * has no activity; NONE mode adds no locking, so first access should stay on one thread.
         */
        private val isPipLazy = lazy(LazyThreadSafetyMode.NONE) {
            attachFragment.activity?.let {
                PresentModeHelper.isPictureInPicture(it)
            } ?: false
        }

        private val isPip: Boolean
            get() {
                return isPipLazy.value
            }

        /**
         * Ignores modelClass and always builds this view model with the factory's isPip.
         */
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ShareViewerChooserViewModel(isPip) as T
        }
    }

    private val _showNewViewerState = MutableStateFlow(false)
    val showNewViewerFlow: StateFlow<Boolean> = _showNewViewerState.asStateFlow()

    /**
     * Instance type and user id last passed to refreshChooserImpl; null until the first refresh.
     */
    private var shareUserKey: Pair<Int, Long>? = null

    fun refreshChooserWhenTemplateChanged(info: ChooserUser) {
        val instTypeAndUserId = getCurrentShareUser()
        if (instTypeAndUserId == null) {
            ZmLog.info(
                TAG,
                "[refreshChooserWhenTemplateChanged] proper share user is null"
            )
            return
        }
        val key = shareUserKey
        // When the active user matches the last evaluated one, refresh only if the changed
        // template belongs to that user; when there is no key yet or the active user changed,
        // refresh regardless of info.
        if (key != null && ShareUserUtils.isSameUser(
                instTypeAndUserId.instType,
                instTypeAndUserId.userId,
                key.first,
                key.second
            )
        ) {
            if (ShareUserUtils.isSameUser(
                    instTypeAndUserId.instType,
                    instTypeAndUserId.userId,
                    info.instType,
                    info.userId
                )
            ) {
                ZmLog.debug(
                    TAG,
                    "[refreshChooserWhenTemplateChanged] refresh"
                )
                refreshChooserImpl(instTypeAndUserId.instType, instTypeAndUserId.userId)
            } else {
                ZmLog.debug(
                    TAG,
                    "[refreshChooserWhenTemplateChanged] not the same user."
                )
            }
        } else {
            ZmLog.warn(
                TAG,
                "[refreshChooserWhenTemplateChanged] current user is not proper."
            )
            refreshChooserImpl(instTypeAndUserId.instType, instTypeAndUserId.userId)
        }
    }

    fun refreshChooser() {
        // Does nothing when there is no active share.
        getCurrentShareUser()?.let { refreshChooserImpl(it.instType, it.userId) }
    }

    private fun shouldShowNewShareViewer(instType: Int, userId: Long): Boolean {
        val methodName = "[shouldShowNewShareViewer]"
        ZmLog.info(
            TAG,
            LogFormatter.format(
                "$methodName instType:",
                instType,
                ", userId:",
                userId
            )
        )
        // Outside video-conference PiP mode, or with instType 2, the new viewer is never shown.
        PresentModeHelper.let {
            if (!it.isVideoConfPipMode) {
                return false
            }
            if (instType == 2) {
                return false
            }
        }
        val template: ConfAppProtos.PresentLayoutProto? = ZmShareMultiInstHelper.getInstance()
            .getDefaultSettings().getPresenterLayout(ChooserUser(instType, userId))
        if (template == null) {
            ZmLog.debug(TAG, "$methodName template is null")
            return false
        }
        // A version above 1 or an aspect ratio outside 0.3..3.0 is rejected; for example, 0.5
        // passes and 4.0 fails.
        val isUnreadable = template.version > 1 || template.aspectRatio < 0.3f || template.aspectRatio > 3.0f
        if (isUnreadable) {
            ZmLog.debug(TAG, "$methodName template is not supported")
            return false
        }
        // A template with items shows the viewer; an empty one defers to whether the default
        // present mode should be used.
        if (template.itemListList?.isNotEmpty() == true) {
            return true
        }
        val it = PresentModeHelper
        return !it.shouldSetToDefaultPresentMode()
    }

    fun refreshChooserImpl(instType: Int, userId: Long) {
        // The key is stored before evaluation, even when the result turns out false.
        shareUserKey = instType to userId
        val show = shouldShowNewShareViewer(instType, userId)
        ZmLog.info(TAG, "[refreshChooserImpl]")
        // Writes only on change; StateFlow would also drop an equal value.
        if (_showNewViewerState.value != show) {
            _showNewViewerState.update { show }
        }
    }

    /**
     * Yields null unless the session manager for this PiP mode reports an active share.
     */
    private fun getCurrentShareUser(): ChooserUser? {
        return ShareSessionManager.getInstance()
            .getProperShareSessionMgr(isPip)
            .takeIf { it.isActiveShare }
            ?.let { ChooserUser(it.instType, it.userId) }
    }
}
