/*
 * Works as a function object that supplies paging sources; each invoke builds a new data source
 * from the view model's appointment repo and page size.
 */
package upcoming.appointment.ui

import ae.torvevik.vcp.ui.screen.upcoming_appointment.UpcomingAppointmentViewModel
import app.data.UpcomingHistoryPaginatedDataSource

class PagingArgsFactory(val model: UpcomingAppointmentViewModel) :
    () -> UpcomingHistoryPaginatedDataSource {
    override fun invoke(): UpcomingHistoryPaginatedDataSource =
        UpcomingHistoryPaginatedDataSource(model.appointmentRepo, model.pageSize)
}
