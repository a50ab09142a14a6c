/*
 * Serializable data for a notification: the type id (default 1), the action type read from the
 * "actionType" key, and an optional action id.
 */
package notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.pura.domain.model.notification.NotificationDataDto")
internal data class NotificationDataDto(
    val notificationTypeId: Int = 1,
    @SerialName("actionType")
    val type: String? = "",
    val actionId: Int? = null
)
