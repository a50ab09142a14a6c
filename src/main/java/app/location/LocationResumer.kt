package app.location

import android.location.Location
import kotlinx.coroutines.CancellableContinuation

/**
 * Every delivered location, or null when the client has none, resumes the continuation with a
 * success result.
 */
internal class LocationResumer(private val continuation: CancellableContinuation<Location?>) : Function1<Location?, Unit> {
    override fun invoke(location: Location?) {
        continuation.resumeWith(Result.success(location))
    }
}
