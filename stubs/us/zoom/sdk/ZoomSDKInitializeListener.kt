// Stand-in for the Zoom Meeting SDK's ZoomSDKInitializeListener (us.zoom.sdk), which is not served
// (see ../shared/deps.md §2).
package us.zoom.sdk

/** Told how ZoomSDK.initialize ended (0 = success), and when the JWT has expired. */
interface ZoomSDKInitializeListener {
    fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int)

    fun onZoomAuthIdentityExpired()
}
