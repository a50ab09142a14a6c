/*
 * Turns callbacks from the callback data source and the avatar emitter into refresh events for the
 * video filter screen. The view model registers itself with both at construction and unregisters
 * in onCleared, so its own lifetime bounds these subscriptions. Each item update, status change or
 * handled download callback emits an empty object on events, which the fragment collects to reload
 * its items. A successful download of the handled category is also applied through the use case
 * before the refresh.
 */
package us.zoom.feature.videoeffects.ui.videofilters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.AvatarEmitter
import us.zoom.proguard.CallbackDataSource
import us.zoom.proguard.CustomAvatarCallback
import us.zoom.proguard.CustomAvatarDownloadCallback
import us.zoom.proguard.VideoFilterItem
import us.zoom.proguard.VideoFilterUseCase
import us.zoom.proguard.ZmLog

/**
 * Description: a view model for video filter ui.
 */
class ZmVideoFilterViewModel(
    private val callbackDataSource: CallbackDataSource,
    private val vfUseCase: VideoFilterUseCase,
    private val emitter: AvatarEmitter,
) : ViewModel(),
    CustomAvatarCallback, CustomAvatarDownloadCallback {
    companion object {
        private const val TAG = "ZmVideoFilterViewModel"
    }

    /**
     * With no replay or buffer, an event reaches only collectors that are active when it is
     * emitted.
     */
    private val _events: MutableSharedFlow<Any> = MutableSharedFlow()
    val events: SharedFlow<Any> = _events

    init {
        callbackDataSource.registerVECallback(this)
        emitter.addListener(this)
    }

    fun getCallbackDataSource(): CallbackDataSource {
        return callbackDataSource
    }

    fun getVfUseCase(): VideoFilterUseCase {
        return vfUseCase
    }

    fun getEmitter(): AvatarEmitter {
        return emitter
    }

    /**
     * Removes both registrations made in init before the view model is cleared.
     */
    override fun onCleared() {
        callbackDataSource.unregisterVECallback(this)
        emitter.removeListener(this)
        super.onCleared()
    }

    /**
     * Each call launches its own coroutine, so a burst of callbacks yields one refresh event per
     * callback.
     */
    private fun refreshUI() {
        viewModelScope.launch {
            _events.emit(Any())
        }
    }

    override fun onItemUpdated(videoFilterItem: VideoFilterItem) {
        refreshUI()
    }

    override fun onItemStatusChanged(videoFilterItem: VideoFilterItem) {
        refreshUI()
    }

    override fun onFaceMakeupDataDownloaded(
        result: Boolean,
        type: Int,
        index: Int,
        category: Int,
    ) {
        // Only category 1 is handled; any other value returns without logging or refreshing. For
        // example, result false with category 1 skips applying the item but still refreshes.
        if (category != 1) {
            return
        }
        ZmLog.log(
            TAG,
            "onFaceMakeupDataDownloaded() called with: " +
                "result = [$result], type = [$type], index = [$index], category = [$category]",
        )
        if (result) {
            vfUseCase.applyDownloadedItem(type, index)
        }
        refreshUI()
    }

    class ViewModelFactory(
        val callbackDataSource: CallbackDataSource,
        val vfUseCase: VideoFilterUseCase,
        val emitter: AvatarEmitter,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZmVideoFilterViewModel(callbackDataSource, vfUseCase, emitter) as T
        }
    }
}
