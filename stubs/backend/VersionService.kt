// Part of the backend stand-in (see BackendStub.kt): stands in for the main server's app version
// record (VersionApi: the Android version users must have, and whether the update is forced).
package backend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Serves the required Android version, starting from the seed's `androidVersion` (not forced); the operator (a
 * test) raises it with [require], as a release does on the real server.
 */
class VersionService(seed: SeedData) {

    @Volatile
    var androidVersion: String = seed.text("androidVersion", null) ?: "0"
        private set

    @Volatile
    var forceUpdate: Boolean = false
        private set

    fun register(stub: BackendStub) {
        stub.route("GET", "/api/app/get-version") {
            StubReply(buildJsonObject {
                put("androidVersion", androidVersion)
                put("isAndroidForceUpdate", forceUpdate)
            }, null)
        }
    }

    /** From now on the app must be at least [version]; [force] makes the update blocking. */
    fun require(version: Int, force: Boolean) {
        androidVersion = version.toString()
        forceUpdate = force
    }
}
