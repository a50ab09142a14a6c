package app.history

import androidx.paging.PagingData
import androidx.paging.map
import app.model.Appointment2

/**
 * Matching is by physician id, so every appointment with one physician takes the physician of the
 * first matching list entry.
 */
suspend fun AppointmentPagingTransform(pagingData: PagingData<Appointment2>, list: List<Appointment2>): PagingData<Appointment2> {
    // Give each paged item the updated physician of the list entry that has the same physician, if any
    return pagingData.map { item ->
        list.find { it.physician.physicianId == item.physician.physicianId }?.let { item.withPhysician(it.physician) } ?: item
    }
}
