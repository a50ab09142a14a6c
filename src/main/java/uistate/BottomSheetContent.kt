package uistate

/**
 * Which sheet the validation screen opens over the appointment, under the name the screen uses:
 * [app.validationstate.AppointmentResult.Cancelled] picks a new slot (reschedule),
 * [app.validationstate.AppointmentResult.Confirmed] asks the reason to cancel.
 */
typealias BottomSheetContent = app.validationstate.AppointmentResult
