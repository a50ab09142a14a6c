/*
 * Request that carries only the numeric type id of a notification.
 */
package notification

data class NotificationRequest(val notificationTypeId: Int)
