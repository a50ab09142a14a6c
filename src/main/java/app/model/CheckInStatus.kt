package app.model

/**
 * Where an appointment stands, from booking to completion; each has its own label and colour on
 * the appointment cards.
 */
enum class CheckInStatus {
    CONFIRMED,
    CHECKIN,
    BLOCKED,
    COMPLETED,
    CANCELED,
    FINALIZED,
    PENDING,
    NO_SHOW,
    IN_PROGRESS,
    RESCHEDULED
}
