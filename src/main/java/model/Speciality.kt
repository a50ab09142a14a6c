package model

/** The telehealth speciality under the name the speciality screens import; one class with [app.model4.Speciality]. */
typealias Speciality = app.model4.Speciality
