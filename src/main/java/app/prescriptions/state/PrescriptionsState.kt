package app.prescriptions.state

/** The prescriptions screen's state under the name its actions use; one class with [uistate.PrescriptionScreenState]. */
typealias PrescriptionsState = uistate.PrescriptionScreenState
