package app.confirmation

/** The confirmation screen's state under the name its view model and screen use. */
typealias AppointmentConfirmationUiState = AppointmentConfirmationUIState
