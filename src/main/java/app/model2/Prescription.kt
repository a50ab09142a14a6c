/*
 * Holds one prescription order with its patient details, review and sending flags, medication
 * list, subtotal, and order status and type. The primary constructor takes every field. The
 * secondary one takes all but the brand-change, paid and reinsurance flags and sets those three to
 * false. sumMedications works out a copay total from the medication list each time it is called,
 * apart from the stored subTotal.
 */
package app.model2

import app.persistent.PersistentList

/**
 * As a data class, its equals, hashCode, copy and componentN cover all 24 primary-constructor
 * properties, so two prescriptions that differ only in isPaid are unequal.
 */
data class Prescription(
    val encounterId: String,
    val id: Int,
    val isChanged: Boolean,
    val isReviewed: Boolean,
    val isVerify: Boolean,
    val medications: PersistentList<Medication>,
    val mobileNumber: String,
    val patientBirthDate: String,
    val patientId: Int,
    val patientName: String,
    val patientWeight: String,
    val prescribedBy: String,
    val processInstanceId: Int,
    val prescriptionDate: String,
    val relationWithPatient: String,
    val isPrescriptionSent: Boolean,
    val subTotal: Float,
    val taskId: Int,
    val isBrandChange: Boolean,
    val isPaid: Boolean,
    val newMedicationCount: Int?,
    val isReinsurance: Boolean,
    val orderStatusEnum: PrescriptionStatus,
    val prescriptionTypeEnum: PrescriptionType
) {
    /**
     * Takes 21 arguments in the primary order minus the three left-out flags; for example, a
     * caller with no payment data gets isPaid = false.
     */
    constructor(
        encounterId: String,
        id: Int,
        isChanged: Boolean,
        isReviewed: Boolean,
        isVerify: Boolean,
        medications: PersistentList<Medication>,
        mobileNumber: String,
        patientBirthDate: String,
        patientId: Int,
        patientName: String,
        patientWeight: String,
        prescribedBy: String,
        processInstanceId: Int,
        prescriptionDate: String,
        relationWithPatient: String,
        isPrescriptionSent: Boolean,
        subTotal: Float,
        taskId: Int,
        newMedicationCount: Int?,
        orderStatusEnum: PrescriptionStatus,
        prescriptionTypeEnum: PrescriptionType
    ) : this(
        encounterId = encounterId,
        id = id,
        isChanged = isChanged,
        isReviewed = isReviewed,
        isVerify = isVerify,
        medications = medications,
        mobileNumber = mobileNumber,
        patientBirthDate = patientBirthDate,
        patientId = patientId,
        patientName = patientName,
        patientWeight = patientWeight,
        prescribedBy = prescribedBy,
        processInstanceId = processInstanceId,
        prescriptionDate = prescriptionDate,
        relationWithPatient = relationWithPatient,
        isPrescriptionSent = isPrescriptionSent,
        subTotal = subTotal,
        taskId = taskId,
        isBrandChange = false,
        isPaid = false,
        newMedicationCount = newMedicationCount,
        isReinsurance = false,
        orderStatusEnum = orderStatusEnum,
        prescriptionTypeEnum = prescriptionTypeEnum
    )

    /**
     * Adds each kept (not removed) medication's copay as a Double, e.g. copays 1.5 and 2.25 give
     * 3.75; an empty list gives 0.0. subTotal is neither read nor updated.
     */
    fun sumMedications(): Double {
        // Each Float copay is widened to Double before it is added, so the running sum is kept in
        // Double precision.
        return medications.filterNot { it.isRemoved }.sumOf { it.copay.toDouble() }
    }
}
