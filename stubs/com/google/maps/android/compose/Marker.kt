// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.BitmapDescriptor

/**
 * A marker on the enclosing [GoogleMap]: a dot where the camera puts [state]'s position (the
 * stand-in can't draw the [icon], which only the real renderer can read).
 */
@Composable
fun Marker(
    state: MarkerState = MarkerState(),
    icon: BitmapDescriptor? = null,
) {
    val map = LocalMapScope.current ?: return
    val at = map.camera.toScreen(state.position, map.width, map.height)
    Box(
        Modifier
            .offset((at.x - 6).dp, (at.y - 6).dp)
            .size(12.dp)
            .background(Color(0xFFD32F2F), CircleShape)
    )
}
