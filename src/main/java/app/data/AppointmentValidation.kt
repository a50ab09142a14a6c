package app.data

/**
 * The next step of the appointment validation flow; NON means nothing is pending.
 */
enum class AppointmentValidation {
    NON,
    VALIDATE,
    CO_PAYMENT,
    FULL_PAYMENT,
    CHECK_IN,
    NON_DAMAN_NOT_CHECKED_IN,
    ERROR
}
