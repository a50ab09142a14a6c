package app.ui.common

/**
 * When an appointment falls relative to today; the appointment list shows the join button for
 * TODAY and the next button for UPCOMING.
 */
enum class AppointmentType {
    TODAY,
    UPCOMING,
    PAST
}
