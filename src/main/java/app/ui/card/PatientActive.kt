package app.ui.card

import app.model.Patient

/** Whether the patient's cards show undimmed: a patient the health authority has verified. */
internal val Patient.isActive: Boolean
    get() = isSehaVerified
