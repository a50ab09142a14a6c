// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here.
package com.google.maps.android.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A [CameraPositionState] kept across recompositions, set up once by [init]. */
@Composable
fun rememberCameraPositionState(
    key: String? = null,
    init: CameraPositionState.() -> Unit = {}
): CameraPositionState = remember(key) { CameraPositionState().apply(init) }
