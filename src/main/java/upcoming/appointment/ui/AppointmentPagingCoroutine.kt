/*
 * Overlays updated appointments onto paged data: each item is swapped for the first list entry
 * with the same physician id, or kept unchanged.
 */
package upcoming.appointment.ui

import androidx.paging.PagingData
import androidx.paging.map
import app.model.Appointment2

suspend fun AppointmentPagingCoroutine(
    scope: PagingData<Appointment2>, list: List<Appointment2>
) = scope.map { existing: Appointment2 ->
    list.firstOrNull { it.physician.physicianId == existing.physician.physicianId } ?: existing
}
