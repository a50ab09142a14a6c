// Stand-in for the Zoom Meeting SDK's ZoomSDKInitParams (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2).
package us.zoom.sdk

/** What ZoomSDK.initialize is given: the signed JWT, the Zoom domain, whether the SDK logs. */
class ZoomSDKInitParams {
    @JvmField
    var jwtToken: String? = null
    @JvmField
    var domain: String? = null
    @JvmField
    var enableLog: Boolean = false
}
