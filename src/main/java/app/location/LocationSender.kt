package app.location

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.SendChannel

/**
 * Hands every location the fused client delivers to [channel] (the flow of
 * [LocationProvider.getLocationUpdates]); a location the collector can't take yet is dropped.
 */
internal class LocationSender(private val channel: SendChannel<Location>) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.locations.forEach { channel.trySend(it) }
    }
}
