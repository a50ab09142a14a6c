// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here.
package com.google.maps.android.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.maps.model.LatLng

/** A line through [points] on the enclosing [GoogleMap], drawn where the camera puts them. */
@Composable
fun Polyline(
    points: List<LatLng>,
    color: Color = Color.Black,
) {
    val map = LocalMapScope.current ?: return
    Canvas(Modifier.fillMaxSize()) {
        val offsets = points.map { map.camera.toScreen(it, map.width, map.height) * density }
        offsets.zipWithNext { from, to -> drawLine(color, from, to, strokeWidth = 3f * density) }
    }
}
