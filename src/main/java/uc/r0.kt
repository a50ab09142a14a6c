package uc

/** The shrunk name of [androidx.compose.foundation.gestures.Orientation]. */
typealias r0 = androidx.compose.foundation.gestures.Orientation
