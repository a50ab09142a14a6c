package app.resources

import app.challenge2.GetNotificationsResponse
import app.challenge2.GetNotificationsTypeResponse
import app.persistent.toPersistentList
import app.util3.CommonHelpers.Companion.parseZonedDateTime
import notification.GetNotification
import notification.GetNotificationType
import notification.NotificationCounts
import notification.NotificationType
import java.time.LocalDate
import java.time.ZoneId

/**
 * Maps the backend's notification payloads to the models the notification screen shows.
 */
object StringResources {

    /**
     * Splits the notifications into today, yesterday and older by the local date of their
     * dateTime, read the way the list rows read it (an ISO date-time with offset, shown in the
     * system zone), keeping the server's order within each group. A dateTime that does not parse
     * counts as older.
     */
    @JvmStatic
    fun mapNotificationCounts(response: GetNotificationsResponse): NotificationCounts {
        val today = LocalDate.now(ZoneId.systemDefault())
        val yesterday = today.minusDays(1)
        val todayItems = ArrayList<GetNotificationType>()
        val yesterdayItems = ArrayList<GetNotificationType>()
        val otherItems = ArrayList<GetNotificationType>()
        for (item in response.data) {
            val notification = toNotification(item)
            val date = try {
                item.dateTime.parseZonedDateTime().toLocalDate()
            } catch (e: Exception) {
                null
            }
            when (date) {
                today -> todayItems.add(notification)
                yesterday -> yesterdayItems.add(notification)
                else -> otherItems.add(notification)
            }
        }
        return GetNotification(
            today = todayItems.toPersistentList(),
            yesterday = yesterdayItems.toPersistentList(),
            other = otherItems.toPersistentList(),
            totalCount = response.totalCount
        )
    }

    private fun toNotification(item: GetNotificationsTypeResponse): GetNotificationType =
        GetNotificationType(
            id = item.id,
            userId = item.userId,
            notificationTypeId = NotificationType.fromCode(item.notificationTypeId),
            dateTime = item.dateTime,
            type = item.type,
            isAnnouncement = item.isAnnouncement,
            isRead = item.isRead,
            title = item.title,
            text = item.text,
            actionId = item.actionId,
            actionType = item.actionType
        )
}
