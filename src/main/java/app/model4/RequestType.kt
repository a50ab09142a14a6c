package app.model4

/**
 * The kind of terms a consent request is for. Only the third, the telehealth terms, is sent as
 * consent "2"; the others are sent as "1" (CommonUtils.toColorScheme).
 */
enum class RequestType {
    GENERAL,
    APPOINTMENT,
    TELEHEALTH,
    PHARMACY,
}
