package app.ui.model

/**
 * The steps of the MineNo flow: completing the profile, then uploading a blood report.
 */
enum class MineNoCategory {
    PROFILE_COMPLETION,
    BLOOD_REPORT
}
