package app.location

import android.location.Location
import x00.k_2

/**
 * Every delivered location resumes the continuation with a success result.
 */
internal class LocationResumer(private val continuation: k_2<Location>) : Function1<Location, Unit> {
    override fun invoke(location: Location) {
        continuation.resumeWith(Result.success(location))
    }
}
