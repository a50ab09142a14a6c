/*
 * Groups notifications into today, yesterday and other lists plus a total count; each field
 * defaults to empty or zero.
 */
package notification

import app.collections.persistent.PersistentVectorList
import app.persistent.PersistentList

data class GetNotification(
    val today: PersistentList<GetNotificationType> = PersistentVectorList.EMPTY,
    val yesterday: PersistentList<GetNotificationType> = PersistentVectorList.EMPTY,
    val other: PersistentList<GetNotificationType> = PersistentVectorList.EMPTY,
    val totalCount: Int = 0
)
