package offsets

/** Compose's Offset, under the name the gesture helpers take it by. */
typealias OffsetHelper = androidx.compose.ui.geometry.Offset
