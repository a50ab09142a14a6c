package booking

/** The telehealth appointment under the name the home's sections import; one class with [app.model.Appointment2]. */
typealias Appointment = app.model.Appointment2
