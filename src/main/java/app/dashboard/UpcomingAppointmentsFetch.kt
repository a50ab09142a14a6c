/*
 * Loads the first page of upcoming appointments into filterA, five per page. It sets Loading
 * before the suspending repository call and Success or Failure after it.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import app.model5.AppointmentsRequest
import java.util.Calendar
import result.Result
import util.AddressParser
import state.LoadState

suspend fun UpcomingAppointmentsFetch(viewModel: HomeScreenViewModel) {
    viewModel.filterA.value = LoadState.Loading
    // The request uses type "Upcoming" with the current device time formatted by
    // AddressParser.formatDate, matching the paging of the history fetch.
    val result = viewModel.userRepo.appointmentsRepo.loadPage(
        pageSize = 5, page = 0,
        request = AppointmentsRequest(
            appointmentType = "Upcoming",
            currentDate = AddressParser.formatDate(Calendar.getInstance().time.time)
        )
    )
    when (result) {
        is  Result.Success -> viewModel.filterA.value = LoadState.Success(result.value)
        is  Result.Error -> viewModel.filterA.value = LoadState.Failure(result.exception)
    }
}
