package app.ui.common

/**
 * The kinds of document a video visit can leave behind; the visit history screens pick the PDF
 * to show, its title and its download route by it. OTHER stands for a visit that shared none.
 */
enum class FormType {
    PRESCRIPTION,
    LAB,
    ABSENCE,
    SPECIALITY,
    REFERRAL,
    OTHER
}
