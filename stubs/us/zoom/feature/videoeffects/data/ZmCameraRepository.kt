// Stand-in for the Zoom Meeting SDK's camera repository (us.zoom.feature.videoeffects.data), which
// is not served (see ../shared/deps.md §2). It keeps the device's camera ids and the one chosen.
package us.zoom.feature.videoeffects.data

/**
 * The cameras the preview may use and the one the user chose; [switchCamera] moves to the next.
 * The ids ("0", "1", …) are counted from the platform on first use.
 */
class ZmCameraRepository {

    private var ids: List<String>? = null
    private var selected = 0

    /** The device's camera ids. */
    @Suppress("DEPRECATION")
    fun getCameraIds(): List<String> = ids ?: run {
        val count = runCatching { android.hardware.Camera.getNumberOfCameras() }.getOrDefault(0)
        (0 until count).map(Int::toString).also { ids = it }
    }

    /** The camera the user chose, null when the device has none. */
    fun getUserSelectedCamera(): String? = getCameraIds().getOrNull(selected)

    /** Chooses the next camera, back to the first after the last. */
    fun switchCamera() {
        val count = getCameraIds().size
        if (count > 0) selected = (selected + 1) % count
    }
}
