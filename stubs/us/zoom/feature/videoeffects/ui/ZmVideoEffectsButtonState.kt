// Stand-in for the Zoom Meeting SDK's video-effects button state (us.zoom.feature.videoeffects.ui),
// which is not served (see ../shared/deps.md §2).
package us.zoom.feature.videoeffects.ui

/** Which of the close and switch-camera buttons show, and how the switch button is described. */
class ZmVideoEffectsButtonState(
    private val closeButtonVisible: Boolean,
    private val switchCameraButtonVisible: Boolean,
    private val switchCameraDescriptionRes: Int,
) {
    fun isCloseButtonVisible(): Boolean = closeButtonVisible

    fun isSwitchCameraButtonVisible(): Boolean = switchCameraButtonVisible

    fun getSwitchCameraDescriptionRes(): Int = switchCameraDescriptionRes
}
