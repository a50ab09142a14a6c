package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data object may be null, so a push without it must be handled.
 */
@Serializable
@SerialName("ae.torvevik.pura.domain.model.notification.PushNotificationDto")
internal data class PushNotificationDto(
    // The push payload carries the data object under the key "a".
    @SerialName("a")
    val data: NotificationDataDto?
)
