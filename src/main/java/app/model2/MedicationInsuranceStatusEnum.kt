package app.model2

/**
 * The insurance state of one medication, derived from its insurance status id (see [Medication]).
 */
enum class MedicationInsuranceStatusEnum {
    NONE,
    INSURANCE_IN_PROGRESS,
    INSURANCE_APPROVED,
    INSURANCE_REJECTED,
    ELSE
}
