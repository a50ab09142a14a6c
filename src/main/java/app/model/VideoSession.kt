package app.model

/**
 * The single-sign-on details that open the video consultation of an appointment.
 */
data class VideoSession(
    val appId: String = "",
    val userId: String = "",
    val patientProfile: String = "",
    val accessToken: String = "",
    val teleBaseUrl: String = ""
)
