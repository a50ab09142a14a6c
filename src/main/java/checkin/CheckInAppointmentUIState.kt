/*
 * UI state for the check-in screen. Its defaults describe an idle screen that shows a sample
 * appointment, with no error and the terms unchecked.
 */
package checkin

import app.model.Appointment2
import app.util2.AppUtils

data class CheckInAppointmentUIState(
    val isShowError : Boolean = false,
    val isShowSuccess : Boolean = false,
    val errorMessage : String = "Error",
    val appointment: Appointment2 = AppUtils.sampleAppointment(),
	val appointmentId: Long = 0,
    val isLoading : Boolean = false,
    val isWithInTwoHours : Boolean = false,
    val termsChecked: Boolean = false
)
