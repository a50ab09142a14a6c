package notification

/**
 * The notifications as the notification screen lists them (today, yesterday, older, and the
 * total); the same model as [GetNotification].
 */
typealias NotificationCounts = GetNotification
