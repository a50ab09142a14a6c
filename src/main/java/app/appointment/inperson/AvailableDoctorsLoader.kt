/*
 * Reacts to each emitted booking result: an error's message, or an empty string, goes to
 * setSearchQuery; a success's MessageModel text shows as a short toast.
 */
package app.appointment.inperson

import android.content.Context
import android.widget.Toast
import ae.torvevik.vcp.ui.screen.appointment_booking.AppointmentBookingViewModel
import app.health2.MessageModel
import result.Result

suspend fun loadAvailableDoctors(viewModel: AppointmentBookingViewModel, context: Context) {
    // Suspends the caller until this flow completes.
    viewModel.bookAppointments.collect { data ->
        when (data) {
            is Result.Error -> viewModel.setSearchQuery(data.exception.message ?: "")
            is Result.Success -> Toast.makeText(context, (data.value as MessageModel).message, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
