package app.permission

/** Where the map picker's location permission stands: asked for, granted or denied. */
enum class LocationPermissionState {
    REQUESTED,
    GRANTED,
    DENIED,
}
