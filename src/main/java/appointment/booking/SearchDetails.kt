package appointment.booking

/** What the booking screen was opened for: a search text and the speciality's name. */
data class SearchDetails(val query: String, val speciality: String)
