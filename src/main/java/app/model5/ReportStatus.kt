package app.model5

/**
 * The order status of a medical report; an unrecognised status is NONE.
 */
enum class ReportStatus {
    NONE,
    ORDERED,
    NEW_ORDER,
    IN_PROCESS,
    COMPLETED,
    REQUESTED_ORDER
}
