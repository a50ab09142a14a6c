/*
 * Serves as a factory function that builds a new AppointmentHistoryPaginatedDataSource on each
 * call from the view model's repository and page size.
 */
package app.history

import app.data.AppointmentHistoryPaginatedDataSource
import ae.torvevik.vcp.ui.screen.appointment_history.AppointmentHistoryViewModel

class PagingSourceProvider(private val viewModel: AppointmentHistoryViewModel) : () -> AppointmentHistoryPaginatedDataSource {
    override fun invoke() = AppointmentHistoryPaginatedDataSource(
        viewModel.appointmentHistoryRepository,
        viewModel.pageSize
    )
}
