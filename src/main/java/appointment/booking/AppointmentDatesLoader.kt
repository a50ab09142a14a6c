/*
 * Loads the available appointment dates from the view model's availableDatesRepo and publishes
 * them into its selectedFilter holder. The holder goes to Loading first, then to Success or
 * Failure.
 */
package appointment.booking

import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import result.Result
import state.LoadState
import app.persistent.PersistentList
import java.time.ZonedDateTime

class AppointmentDatesLoader(
    private val model: AppointmentBookingViewModel
) {
    suspend fun run() {
        model.selectedFilter.value = LoadState.Loading
        // Each run ends in exactly one result state. A Success carries the date list and an Error
        // carries its exception.
        when (val result: Result<PersistentList<ZonedDateTime>> = model.availableDatesRepo.session()) {
            is Result.Success -> {
                model.selectedFilter.value = LoadState.Success(result.value)
            }
            is Result.Error -> {
                model.selectedFilter.value = LoadState.Failure(result.exception)
            }
        }
    }
}
