// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here (see
// ../shared/deps.md §2): a plain box in place of the map view, which can't run under Robolectric.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/** The camera and size (dp) of the map that the markers and lines inside it are drawn on. */
internal class MapScope(val camera: CameraPositionState, val width: Float, val height: Float)

internal val LocalMapScope = compositionLocalOf<MapScope?> { null }

/**
 * A map of plain colour: dragging it pans the camera (moving while the finger is down), and the
 * [content] (markers, lines) is drawn where the camera puts it.
 */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    contentDescription: String? = null,
    content: @Composable () -> Unit = {},
) {
    val density = LocalDensity.current.density
    // Like the map view it stands for, it takes all the room it is given.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .background(Color(0xFFE8EAE6))
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription }
            .pointerInput(cameraPositionState) {
                detectDragGestures(
                    onDragStart = { cameraPositionState.isMoving = true },
                    onDragEnd = { cameraPositionState.isMoving = false },
                    onDragCancel = { cameraPositionState.isMoving = false },
                    onDrag = { change, amount ->
                        change.consume()
                        cameraPositionState.panBy(amount.x / density, amount.y / density)
                    }
                )
            }
    ) {
        CompositionLocalProvider(
            LocalMapScope provides MapScope(cameraPositionState, maxWidth.value, maxHeight.value)
        ) { content() }
    }
}
