package PrescriptionContract

/**
 * What the prescriptions screen's ViewModel sends on its navigation events channel
 * (PrescriptionContract.Effect): the result of e-mailing a prescription.
 */
typealias Effect = result.Result<*>
