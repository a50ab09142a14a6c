package uistate

/** The order tracking screen's state under the name the screen imports; one class with [p1.TrackingState]. */
typealias OrderTrackingUiState = p1.TrackingState
