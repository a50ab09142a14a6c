package appointments

/** The appointment under the name the sample data uses; one class with [app.model.Appointment2]. */
typealias Appointment = app.model.Appointment2
