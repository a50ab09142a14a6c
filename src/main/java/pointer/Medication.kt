package pointer

/** Compose's PointerEvent: the pointers of one input event, read by the gesture helpers. */
typealias Medication = androidx.compose.ui.input.pointer.PointerEvent
