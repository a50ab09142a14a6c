package app.checkin

/** The check-in screen's state under the name the check-in ViewModel and collectors use. */
typealias CheckInAppointmentUiState = checkin.CheckInAppointmentUIState
