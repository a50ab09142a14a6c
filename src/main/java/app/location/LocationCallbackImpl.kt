package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * LocationProvider holds one instance of this for all the update requests it makes.
 */
class LocationCallbackImpl() : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Delivered locations are iterated but not otherwise used.
        locationResult.locations.forEach {
        }
    }
}
