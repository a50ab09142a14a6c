// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here: the part
// of the maps renderer that makes camera updates, installed into the real CameraUpdateFactory.
package com.google.maps.android.compose

import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Makes each camera update as a function from the camera's position to the new one, wrapped the
 * way CameraUpdate carries it; [CameraPositionState] applies it. Bounds updates centre on the
 * bounds and keep the zoom (the stand-in map has no size to fit them to).
 */
internal class StandInCameraUpdates : ICameraUpdateFactoryDelegate {
    private fun update(change: (CameraPosition) -> CameraPosition): IObjectWrapper = ObjectWrapper.wrap(change)

    private fun CameraPosition.with(target: LatLng = this.target, zoom: Float = this.zoom) =
        CameraPosition(target, zoom, tilt, bearing)

    override fun newCameraPosition(position: CameraPosition) = update { position }
    override fun newLatLng(latLng: LatLng) = update { it.with(target = latLng) }
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = update { it.with(target = bounds.center) }
    override fun newLatLngBoundsWithSize(bounds: LatLngBounds, width: Int, height: Int, padding: Int) =
        update { it.with(target = bounds.center) }
    override fun newLatLngZoom(latLng: LatLng, zoom: Float) = update { it.with(target = latLng, zoom = zoom) }
    override fun scrollBy(x: Float, y: Float) = update { it }
    override fun zoomBy(amount: Float) = update { it.with(zoom = it.zoom + amount) }
    override fun zoomByWithFocus(amount: Float, x: Int, y: Int) = update { it.with(zoom = it.zoom + amount) }
    override fun zoomIn() = update { it.with(zoom = it.zoom + 1) }
    override fun zoomOut() = update { it.with(zoom = it.zoom - 1) }
    override fun zoomTo(zoom: Float) = update { it.with(zoom = zoom) }
    override fun asBinder(): IBinder? = null
}
