package app.model3

/**
 * The two flags are independent fields; nothing here ties forceUpdateRequired to updateAvailable.
 */
data class UpdateInfo(
    val updateAvailable: Boolean,
    val forceUpdateRequired: Boolean,
    val appUpdateInfo: hs.a_2
)
