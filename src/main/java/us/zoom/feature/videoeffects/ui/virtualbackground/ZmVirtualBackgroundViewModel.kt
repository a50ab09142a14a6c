/*
 * Holds the virtual background use case and turns avatar item updates into refresh signals for the
 * fragment. It registers itself with the AvatarEmitter on creation and unregisters in onCleared.
 * Each onItemUpdated emits a new object on a shared flow that the fragment collects.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.AvatarEmitter
import us.zoom.proguard.CustomAvatarDownloadCallback
import us.zoom.proguard.VirtualBackgroundItem
import us.zoom.proguard.VirtualBackgroundUseCase

class ZmVirtualBackgroundViewModel(
    private val vbUseCase: VirtualBackgroundUseCase,
    val emitter: AvatarEmitter,
) : ViewModel(),
    CustomAvatarDownloadCallback {
    /**
     * With no replay or buffer, emit waits for each active collector and is dropped when none is
     * collecting. The emitted object carries no data; only the signal itself matters.
     */
    private val refreshFlow: MutableSharedFlow<Any> = MutableSharedFlow()
    val refreshFlowReadOnly: SharedFlow<Any> = refreshFlow

    init {
        emitter.registerCallback(this)
    }

    fun getUseCase(): VirtualBackgroundUseCase = vbUseCase

    private fun refreshUI() {
        viewModelScope.launch {
            refreshFlow.emit(Any())
        }
    }

    override fun onCleared() {
        emitter.unregisterCallback(this)
        super.onCleared()
    }

    override fun onItemUpdated(item: VirtualBackgroundItem) {
        refreshUI()
    }

    companion object {
        private const val TAG = "ZmVirtualBackgroundViewModel"
    }

    class ViewModelFactory(
        val vbUseCase: VirtualBackgroundUseCase,
        val emitter: AvatarEmitter,
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a ZmVirtualBackgroundViewModel, so the cast
         * only holds when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ZmVirtualBackgroundViewModel(vbUseCase, emitter) as T
    }


}
