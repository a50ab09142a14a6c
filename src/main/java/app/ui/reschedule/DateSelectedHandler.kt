/*
 * Builds the date strip callback, which passes the picked date and its position in the strip
 * straight to the view model's loadSlots.
 */
package app.ui.reschedule

import ae.torvevik.vcp.ui.screen.appointment_validation.reschedule_appointment.RescheduleViewModel
import androidx.compose.runtime.Composable
import java.time.ZonedDateTime

@Composable
fun DateSelectedHandler(viewModel: RescheduleViewModel): (date: ZonedDateTime, index: Int) -> Unit {
    val onDateSelected: (ZonedDateTime, Int) -> Unit =
        { date, index ->
            viewModel.loadSlots(date, index)
            Unit // Return Unit for the lambda
        }
    return onDateSelected
}
