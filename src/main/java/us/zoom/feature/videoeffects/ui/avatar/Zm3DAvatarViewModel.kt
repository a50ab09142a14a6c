/*
 * Turns avatar download and item-change callbacks into a stream of UI events for the 3D avatar
 * screen. The constructor registers the view model with the callback source and the emitter, and
 * onCleared removes both registrations. When a download succeeds, the callback updates that item
 * through the avatar use case; whatever the result, it then asks the list to regenerate. Tapping a
 * custom avatar builds a state for its action sheet. Each UI change is emitted as a new
 * AvatarUiState on a shared flow, launched from viewModelScope.
 */
package us.zoom.feature.videoeffects.ui.avatar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.proguard.AvatarEmitter
import us.zoom.proguard.AvatarItem
import us.zoom.proguard.AvatarUiState
import us.zoom.proguard.AvatarUseCase
import us.zoom.proguard.CallbackDataSource
import us.zoom.proguard.CustomAvatarCallback
import us.zoom.proguard.CustomAvatarDownloadCallback
import us.zoom.proguard.CustomAvatarUseCase
import us.zoom.proguard.StringFormatter
import us.zoom.proguard.ZmLog

class Zm3DAvatarViewModel(
    val callbackDataSource: CallbackDataSource,
    val avatarUseCase: AvatarUseCase,
    val cusAvatarUseCase: CustomAvatarUseCase,
    val emitter: AvatarEmitter,
) : ViewModel(), CustomAvatarCallback, CustomAvatarDownloadCallback {
    companion object {
        private const val TAG = "Zm3DAvatarViewModel"
    }

    /**
     * The factory ignores modelClass and always builds this view model, so the unchecked cast only
     * holds when the caller asks for Zm3DAvatarViewModel.
     */
    class Factory(
        val callbackDataSource: CallbackDataSource,
        val avatarUseCase: AvatarUseCase,
        val cusAvatarUseCase: CustomAvatarUseCase,
        val emitter: AvatarEmitter
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return Zm3DAvatarViewModel(callbackDataSource, avatarUseCase, cusAvatarUseCase, emitter) as T
        }
    }

    /**
     * No replay or buffer is set, so an emission with no active collector is dropped, and emit
     * suspends until each current collector has received it.
     */
    private val mutableState = MutableSharedFlow<AvatarUiState>()
    val state: SharedFlow<AvatarUiState>
        get() = mutableState

    /**
     * Because registration happens in init, callbacks can arrive as soon as the instance exists;
     * onCleared undoes both registrations.
     */
    init {
        callbackDataSource.registerVECallback(this)
        emitter.addListener(this)
    }

    /**
     * For avatars that are not custom, it returns false without emitting. For custom avatars, it
     * launches an emission that shows the action list and returns true before that emission has
     * run.
     */
    fun showAvatarActions(item: AvatarItem): Boolean {
        if (!item.isCustomAvatar()) {
            return false
        }
        // Each action's callback runs its check and then dismisses the list, so choosing any
        // action closes the sheet.
        val actions = ArrayList<AvatarAction>()
        actions.add(AvatarAction.UseAction {
            canUseItem(it)
            dismissAvatarActions()
        })
        // The apply entry is added only when the use case enables it, so the list holds either two
        // or three actions.
        if (avatarUseCase.isApplyActionEnabled()) {
            actions.add(AvatarAction.ApplyAction {
                applyCustomAvatar(it)
                dismissAvatarActions()
            })
        }
        actions.add(AvatarAction.AvailabilityAction {
            isItemAvailable(it)
            dismissAvatarActions()
        })
        if (actions.size > 0) {
            viewModelScope.launch {
                mutableState.emit(
                    AvatarUiState(
                        showAvatarActionList = true,
                        selectedItem = Zm3DAvaterActionState(item, actions) { dismissAvatarActions() }
                    )
                )
            }
        }
        return true
    }

    /**
     * Unregistering before super.onCleared stops callbacks from reaching a cleared model whose
     * scope is being cancelled.
     */
    override fun onCleared() {
        callbackDataSource.unregisterVECallback(this)
        emitter.removeListener(this)
        super.onCleared()
    }

    /**
     * A failed download still triggers a refresh, so the list shows the item's current state.
     */
    override fun onCustom3DAvatarAllElementsInAvatarDownloaded(result: Boolean, categoryId: Int, customAvatarComponentId: Int) {
        ZmLog.d(TAG, "onCustom3DAvatarAllElementsInDefaultComponentDownloaded() called, result=$result, type=$categoryId, index=$customAvatarComponentId")
        if (result) {
            avatarUseCase?.updateItem(categoryId,customAvatarComponentId)
        }
        refreshUI()
    }

    /**
     * On success this opens the avatar editor with no component preselected, then refreshes the
     * list.
     */
    override fun onCustom3DAvatarAllElementsInDefaultComponentDownloaded(result: Boolean) {
        ZmLog.d(TAG, StringFormatter.format("onCustom3DAvatarAllElementsInDefaultComponentDownloaded() called, result=", result))
        if (result) {
            launchCreateAvatarUI()
        }
        refreshUI()
    }
    /**
     * Calls with any other ctrlID return early, with no logging, item update or refresh.
     */
    override fun onFaceMakeupDataDownloaded(
        result: Boolean,
        categoryID: Int,
        effectID: Int,
        ctrlID: Int
    ) {
        // Only category 5 is handled here
        if(ctrlID!=5)return
        ZmLog.d(TAG, "onFaceMakeupDataDownloaded() called with: result = [$result], type = [$categoryID], index = [$effectID], category = [$ctrlID]")
        if (result) {
            avatarUseCase.updateItem(categoryID,effectID)

        }
        refreshUI()
    }

    /**
     * A null item opens the editor blank. Otherwise the editor state carries the item's category
     * id and item id.
     */
    override fun launchCreateAvatarUI(
        item: AvatarItem?
    ) {
        ZmLog.d(TAG, "launchCreateAvatarUI(), item=$item")
        viewModelScope.launch {
            if (item == null) {
                mutableState.emit(AvatarUiState(showCustomAvatarEditor = true))
            } else {
                mutableState.emit(AvatarUiState(showCustomAvatarEditor = true,customAvatarComponentCategoryId = item.getCategoryId(),customAvatarComponentItemId = item.getItemId() ))
            }
        }
    }

    override fun onAvatarItemChanged(item: AvatarItem) {
        refreshUI()
    }

    override fun onAvatarItemRemoved(item: AvatarItem) {
        refreshUI()
    }
    /**
     * Items are reloaded after applying so the regenerated list sees the change. The use case
     * result is returned whether it is true or false.
     */
    fun applyCustomAvatar(item: AvatarItem): Boolean {
        val result = cusAvatarUseCase.applyCustomAvatar(item)
        avatarUseCase.reloadItems()
        refreshUI()
        return result
    }

    fun canUseItem(item: AvatarItem): Boolean {
        return avatarUseCase.canUseItem(item)
    }

    fun isItemAvailable(item: AvatarItem): Boolean {
        return avatarUseCase.isItemAvailable(item)
    }
    /**
     * This emits a state that hides the action list, then a separate state that regenerates the
     * list.
     */
    fun dismissAvatarActions() {
        viewModelScope.launch {
            mutableState.emit(AvatarUiState(showAvatarActionList = false))
        }
        refreshUI()
    }
    /**
     * Each emission sets only genAvatarList.
     */
    private fun refreshUI() {
        viewModelScope.launch {
            mutableState.emit(AvatarUiState(genAvatarList = true))
        }
    }


}
