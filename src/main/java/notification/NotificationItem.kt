package notification

/**
 * One notification as the list, the deep-link handler and the push service pass it around; the
 * same model as [GetNotificationType].
 */
typealias NotificationItem = GetNotificationType
