package app.data

import app.model.Patient

/**
 * Whether a checked patient is kept in the VCP storage (GetPatientUseCase): only one the telehealth
 * backend knows, that is one with a patient id.
 */
val Patient.requiresStorage: Boolean
    get() = !patientId.isNullOrEmpty()
