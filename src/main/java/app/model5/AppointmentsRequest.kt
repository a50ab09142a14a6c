package app.model5

// Appointments
data class AppointmentsRequest(
    val appointmentType: String,
    val currentDate: String,
)
