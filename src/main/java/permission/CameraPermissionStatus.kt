package permission

/**
 * Where the ID upload screen stands with the camera permission: not asked yet, granted, refused
 * (the explanation shows), or to be asked again once the explanation is dismissed.
 */
enum class CameraPermissionStatus {
    NONE,
    GRANTED,
    DENIED,
    REQUESTED,
}
