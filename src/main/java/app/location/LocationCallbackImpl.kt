package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * LocationProvider creates a new instance of this for every update request it makes.
 */
class LocationCallbackImpl() : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // Delivered locations are iterated but not otherwise used.
        locationResult.locations.forEach {
        }
    }
}
