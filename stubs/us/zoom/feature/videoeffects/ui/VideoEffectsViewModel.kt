// Stand-in for the Zoom Meeting SDK's VideoEffectsViewModel (us.zoom.feature.videoeffects.ui),
// which is not served (see ../shared/deps.md §2). There is no effects engine here: it keeps the
// screen's state (camera permission, render handle, mirror, edit mode, tab) and publishes the
// button and panel states from it.
package us.zoom.feature.videoeffects.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import us.zoom.feature.videoeffects.data.ZmCameraRepository
import us.zoom.videomeetings.R

/**
 * The video-effects screen's state. The close button hides while effects are edited; the
 * switch-camera button shows with camera permission and more than one camera.
 */
class VideoEffectsViewModel(private val cameraRepository: ZmCameraRepository) : ViewModel() {

    /** Builds the view model over the module's camera repository. */
    class Factory(private val cameraRepository: ZmCameraRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass.isAssignableFrom(VideoEffectsViewModel::class.java)) { "Unknown view model $modelClass" }
            return VideoEffectsViewModel(cameraRepository) as T
        }
    }

    private val buttonState = MutableLiveData<ZmVideoEffectsButtonState>()
    private val launchInfo = MutableLiveData<ZmVideoEffectsLaunchInfo>()

    var hasCameraPermission: Boolean = false
        private set
    var renderHandle: Long = 0L
        private set
    var isMirrored: Boolean = false
        private set
    var isEditing: Boolean = false
        private set
    var selectedFeature: ZmVideoEffectsFeature = ZmVideoEffectsFeature.VIRTUAL_BACKGROUND
        private set

    /** The render handle the mirror setting was last applied to. */
    var mirrorAppliedTo: Long = 0L
        private set

    fun getButtonStateLiveData(): LiveData<ZmVideoEffectsButtonState> = buttonState

    fun getLaunchInfoLiveData(): LiveData<ZmVideoEffectsLaunchInfo> = launchInfo

    fun initialize(cameraPermission: Boolean) {
        hasCameraPermission = cameraPermission
        publish()
    }

    fun onCameraPermissionChanged(granted: Boolean) {
        hasCameraPermission = granted
        publish()
    }

    fun updateRenderHandle(handle: Long) {
        renderHandle = handle
        publish()
    }

    fun onFeatureSelected(feature: ZmVideoEffectsFeature) {
        selectedFeature = feature
        publish()
    }

    fun toggleMirror() {
        isMirrored = !isMirrored
        publish()
    }

    fun refreshMirrorEffect(handle: Long) {
        mirrorAppliedTo = handle
    }

    fun setEditMode(enabled: Boolean) {
        isEditing = enabled
        publish()
    }

    fun switchCamera() {
        cameraRepository.switchCamera()
    }

    fun refreshCanEdit() {
        publish()
    }

    private fun publish() {
        buttonState.value = ZmVideoEffectsButtonState(
            closeButtonVisible = !isEditing,
            switchCameraButtonVisible = hasCameraPermission && !isEditing && cameraRepository.getCameraIds().size > 1,
            switchCameraDescriptionRes = R.string.zm_btn_switch_camera,
        )
        launchInfo.value = ZmVideoEffectsLaunchInfo(selectedFeature, isMirrored, canEdit = renderHandle != 0L)
    }
}
