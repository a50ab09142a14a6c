package sheet

/** The prescriptions screen's open sheet under the name its actions use; one class with [app.prescriptions.sheet.ScreenState]. */
typealias PrescriptionSheet = app.prescriptions.sheet.ScreenState
