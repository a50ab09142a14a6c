// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here (see
// ../shared/deps.md §2): the camera of the stand-in map, kept as Compose state.
package com.google.maps.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.pow

/**
 * The camera of a [GoogleMap]: where it looks ([position]) and whether it is moving. [move] and
 * [animate] apply a [CameraUpdate] made by the real CameraUpdateFactory, which the stand-in
 * renderer ([StandInCameraUpdates]) serves; a drag on the map pans it.
 */
class CameraPositionState(
    position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
) {
    var position: CameraPosition by mutableStateOf(position)

    var isMoving: Boolean by mutableStateOf(false)
        internal set

    /** Moves the camera at once. */
    fun move(update: CameraUpdate) {
        position = apply(update)
    }

    /**
     * Moves the camera to the update's position. The stand-in draws no frames, so the camera is
     * moving only while this call runs and ends on the target at once.
     */
    suspend fun animate(update: CameraUpdate, durationMs: Int = Int.MAX_VALUE) {
        isMoving = true
        try {
            position = apply(update)
        } finally {
            isMoving = false
        }
    }

    /** Pans the camera by a drag of [dx], [dy] pixels (density-independent) at the current zoom. */
    internal fun panBy(dx: Float, dy: Float) {
        val degreesPerDp = 360.0 / (256.0 * 2.0.pow(position.zoom.toDouble()))
        val target = position.target
        val latitude = (target.latitude + dy * degreesPerDp).coerceIn(-85.0, 85.0)
        val longitude = target.longitude - dx * degreesPerDp
        position = CameraPosition(LatLng(latitude, longitude), position.zoom, position.tilt, position.bearing)
    }

    /** Where [latLng] shows on a map of [width] by [height] dp, relative to its top left corner. */
    internal fun toScreen(latLng: LatLng, width: Float, height: Float): Offset {
        val dpPerDegree = 256.0 * 2.0.pow(position.zoom.toDouble()) / 360.0
        val x = width / 2 + (latLng.longitude - position.target.longitude) * dpPerDegree
        val y = height / 2 - (latLng.latitude - position.target.latitude) * dpPerDegree
        return Offset(x.toFloat(), y.toFloat())
    }

    private fun apply(update: CameraUpdate): CameraPosition =
        ObjectWrapper.unwrap<(CameraPosition) -> CameraPosition>(update.zza()).invoke(position)

    companion object {
        init {
            // What MapsInitializer does with the real renderer: CameraUpdateFactory needs one.
            CameraUpdateFactory.zza(StandInCameraUpdates())
            // And BitmapDescriptorFactory, for the markers' icons.
            com.google.android.gms.maps.model.BitmapDescriptorFactory.zza(StandInBitmapDescriptors())
        }
    }
}
