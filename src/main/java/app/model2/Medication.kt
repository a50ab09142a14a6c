/*
 * Models one medication in a request together with its insurance state. The eleven-argument
 * constructor fills the last two fields itself. The enum comes from insuranceStatusId and
 * selectedQty comes from quantity, so callers never pass them separately.
 */
package app.model2

/**
 * The primary constructor takes the enum and selectedQty directly, so values given there need not
 * agree with insuranceStatusId or quantity.
 */
data class Medication(
    val brandName: String,
    val copay: Float,
    val drugDescription: String,
    val insuranceStatus: String,
    val insuranceStatusId: Int,
    val medicationRequestId: Long,
    val medicineImage: String,
    val quantity: Int,
    val rejectionReason: String,
    val removedBy: Int,
    val isRemoved: Boolean,
    val medicationInsuranceStatusEnum: MedicationInsuranceStatusEnum,
    val selectedQty: Int
) {
    // Derives the status enum from the insurance status id and starts with the full quantity selected.
    constructor(
        brandName: String,
        copay: Float,
        drugDescription: String,
        insuranceStatus: String,
        insuranceStatusId: Int,
        medicationRequestId: Long,
        medicineImage: String,
        quantity: Int,
        rejectionReason: String,
        removedBy: Int,
        isRemoved: Boolean,
    ): this(
            brandName = brandName,copay = copay,drugDescription = drugDescription,insuranceStatus = insuranceStatus,
        insuranceStatusId = insuranceStatusId, medicationRequestId = medicationRequestId,medicineImage = medicineImage,
        quantity = quantity,rejectionReason = rejectionReason,removedBy = removedBy,isRemoved = isRemoved,
        when(insuranceStatusId){
                // For example, id 0 gives NONE, while any id outside 0 to 5, such as 6 or -1,
                // reaches else and gives ELSE.
                0 -> MedicationInsuranceStatusEnum.NONE
                // Ids 1 and 3 both give INSURANCE_IN_PROGRESS, so only insuranceStatusId keeps
                // them apart.
                1 -> MedicationInsuranceStatusEnum.INSURANCE_IN_PROGRESS
                2 -> MedicationInsuranceStatusEnum.INSURANCE_APPROVED
                3 -> MedicationInsuranceStatusEnum.INSURANCE_IN_PROGRESS
                // Ids 4 and 5 both map to INSURANCE_REJECTED.
                4 -> MedicationInsuranceStatusEnum.INSURANCE_REJECTED
                5 -> MedicationInsuranceStatusEnum.INSURANCE_REJECTED
                else -> MedicationInsuranceStatusEnum.ELSE
            },
        quantity
    )
}
