package app.health.repo

import notification.NotificationCounts
import notification.NotificationRequest
import result.Result

/**
 * The user's in-app notifications (NotificationRepositoryImpl): marking them read and counting
 * the unread ones.
 */
interface AccountRepository {
    /** Marks the notifications named in request as read. */
    suspend fun removeAccount(request: NotificationRequest): Result<Unit>

    /** Fetches the notification counts (unread badge). */
    suspend fun refreshToken(): Result<NotificationCounts>
}
