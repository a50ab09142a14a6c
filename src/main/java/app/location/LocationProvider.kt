package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.location.Location
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationProvider(
    private val locationClient: FusedLocationProviderClient,
    private val application: Application
) {
    companion object {
        /**
         * Returns true when either the GPS or the network provider is on, since one is enough.
         */
        @JvmStatic
        fun isLocationEnabled(application: Application): Boolean {
            val locationManager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            return gpsEnabled || networkEnabled
        }
    }

    /** The one callback of [requestLocationUpdate]'s updates. */
    private val locationCallback = LocationCallbackImpl()

    fun requestLocationUpdate() {
        val finePermission = mg.b_2.a(
            application,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarsePermission = mg.b_2.a(
            application,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // Missing permissions end the call; disabled providers are only logged.
        if (!coarsePermission && !finePermission) {
            Log.d("Location", "No Permission Granted")
            return
        } else {
            // Provider state is checked only when fine or coarse permission is granted.
            if (!isLocationEnabled(application)) {
                Log.d("Location", "No GPS Granted")
            }
        }

        // High-accuracy priority with 100L as the second argument, then h, c and d are set before
        // a() builds the request.
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100L).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(2000L)
            setMaxUpdateDelayMillis(100L)
        }.build()

        // Each call registers the same callback, so a new request replaces the earlier one.
        this.locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    /** Ends the updates that [requestLocationUpdate] started. */
    fun removeLocationUpdate() {
        locationClient.removeLocationUpdates(locationCallback)
    }

    /**
     * The device's last known location from the fused client (null when it has none); the call
     * is cancelled when the client fails or cancels (no permission, no location services).
     */
    @SuppressLint("MissingPermission")
    suspend fun currentLocation(): Location? = suspendCancellableCoroutine { continuation ->
        locationClient.lastLocation
            .addOnSuccessListener(LocationResumer(continuation))
            .addOnFailureListener(ResumeOnFailure(continuation))
            .addOnCanceledListener(ResumeOnCancel(continuation))
    }

    /**
     * The device's locations as the fused client delivers them (same request as
     * [requestLocationUpdate]), until the collector stops; then the updates are removed.
     */
    @SuppressLint("MissingPermission")
    fun getLocationUpdates(): Flow<Location> = callbackFlow {
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100L).apply {
            setWaitForAccurateLocation(false)
            setMinUpdateIntervalMillis(2000L)
            setMaxUpdateDelayMillis(100L)
        }.build()
        val sender = LocationSender(channel)
        locationClient.requestLocationUpdates(request, sender, Looper.getMainLooper())
        awaitClose { locationClient.removeLocationUpdates(sender) }
    }
}
