package app.model5

/**
 * The kind of a medical report or order; an unrecognised result type is NONE.
 */
enum class ReportType {
    NONE,
    LAB,
    RADIOLOGY,
    LAB_DETAIL,
    RADIOLOGY_DETAIL,
    CUSTOM,
    SICK_LEAVE
}
