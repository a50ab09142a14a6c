package app.model

/**
 * How an appointment is covered: by the patient's insurance or paid by the patient.
 */
enum class InsuranceType {
    INSURANCE,
    SELF_PAY
}
