// Stand-in for the Zoom Meeting SDK's ZoomSDK (us.zoom.sdk), which is not served (see
// ../shared/deps.md §2). There is no Zoom server here: initialize checks the parameters and
// answers the listener on the main thread, and the meeting service keeps its meeting in memory.
package us.zoom.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * The SDK's entry point. [initialize] succeeds (error code 0) when a JWT token and a domain are
 * given, and fails with 1 (the SDK's ZOOM_ERROR_INVALID_ARGUMENTS) otherwise; the meeting service
 * exists once it has succeeded.
 */
class ZoomSDK private constructor() {

    companion object {
        private val instance = ZoomSDK()

        @JvmStatic
        fun getInstance(): ZoomSDK = instance
    }

    /** The parameters of the last initialize call. */
    @Volatile
    var initParams: ZoomSDKInitParams? = null
        private set

    /** Whether the last initialize call succeeded. */
    @Volatile
    var isInitialized: Boolean = false
        private set

    private val service = MeetingService()

    /** The meeting service, null until the SDK is initialized. */
    val meetingService: MeetingService?
        get() = if (isInitialized) service else null

    fun initialize(context: Context, listener: ZoomSDKInitializeListener, params: ZoomSDKInitParams) {
        initParams = params
        val ok = !params.jwtToken.isNullOrEmpty() && !params.domain.isNullOrEmpty()
        isInitialized = ok
        val errorCode = if (ok) 0 else 1
        Handler(Looper.getMainLooper()).post {
            listener.onZoomSDKInitializeResult(errorCode, errorCode)
        }
    }
}
