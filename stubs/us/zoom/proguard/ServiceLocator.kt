// Stand-in for the Zoom Meeting SDK's ServiceLocator (us.zoom.proguard), which is not served (see
// ../shared/deps.md §2).
package us.zoom.proguard

/**
 * Finds the SDK's module services by interface. No SDK module is loaded here, so it finds none.
 */
class ServiceLocator private constructor() {

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance
    }

    fun <T> getService(type: Class<T>): T? = null
}
