/*
 * Describes one notification entry from the data list of GetNotificationsResponse.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to zero, empty text or false; only actionId and actionType are nullable,
 * and both default to null.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.GetNotificationsTypeResponse")
data class GetNotificationsTypeResponse(
    val id: Int = 0,
    val userId: Int = 0,
    val notificationTypeId: Int = 0,
    val dateTime: String = "",
    val type: String = "",
    val isAnnouncement: Boolean = false,
    val isRead: Boolean = false,
    val title: String = "",
    val text: String = "",
    val actionId: Int? = null,
    val actionType: String? = null
)
