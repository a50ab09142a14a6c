// Stand-in for the Zoom Meeting SDK's ZmConfigManager (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2).
package us.zoom.proguard

/**
 * The SDK's hold on the running conference. There is no conference here, so it is not available
 * unless [available] is set.
 */
class ZmConfigManager private constructor() {

    companion object {
        private val instance = ZmConfigManager()

        @JvmStatic
        fun getInstance(): ZmConfigManager = instance
    }

    @Volatile
    var available: Boolean = false

    fun isAvailable(): Boolean = available
}
