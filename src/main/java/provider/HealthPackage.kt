package provider

/**
 * The app that provides Health Connect data on devices before Android 14, named by its package;
 * the legacy client binds to its service.
 */
data class HealthPackage(
    val packageName: String
)
