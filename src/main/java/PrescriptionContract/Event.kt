package PrescriptionContract

/**
 * What the prescriptions screen's ViewModel sends on its state events channel
 * (PrescriptionContract.Event): the result of accepting a prescription's medication.
 */
typealias Event = result.Result<*>
