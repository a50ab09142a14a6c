package appointments

/** The appointment status under the name the sample data uses. */
typealias AppointmentStatus = app.model.CheckInStatus
