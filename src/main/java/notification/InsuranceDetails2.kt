package notification

/** The notification type under the name [GetNotificationType] reads it by. */
typealias InsuranceDetails2 = NotificationType
