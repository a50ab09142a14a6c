package app.model

/** The appointment under the name some screens use; one class with [Appointment2]. */
typealias Appointment = Appointment2
