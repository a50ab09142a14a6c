package app.health2

/**
 * The wearable or health source the user has linked. [key] is the value kept in the
 * LINKED_DEVICE preference and read back by DevicesRepoImpl.
 */
enum class CardType(val key: String) {
    FITBIT("fitbit"),
    WHOOP("whoop"),
    GOOGLE_FIT("google_fit"),
    GOOGLE_HEALTH_CONNECT("health_connect")
}
