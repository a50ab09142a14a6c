/*
 * Wraps one integer id as a request body; the property is serialized under the JSON key
 * notificationId.
 */
package app.challenge2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.ReadNotificationRequest")
data class ReadNotificationRequest(
    @SerialName("notificationId")
    val notificationTypeId: Int
)
