package app.prescriptions.sheet

import app.model2.Prescription

/**
 * Which bottom sheet the prescriptions screen shows, for which prescription: the address picker
 * of a delivery, the other options (e-mail or pickup), the self-pickup reasons or the cancel reasons.
 */
sealed class ScreenState(open val prescription: Prescription) {
    data class LocationPicker(override val prescription: Prescription) : ScreenState(prescription)
    data class PrescriptionActions(override val prescription: Prescription) : ScreenState(prescription)
    data class PrescriptionReasons(override val prescription: Prescription) : ScreenState(prescription)
    data class CancelReason(override val prescription: Prescription) : ScreenState(prescription)
}
