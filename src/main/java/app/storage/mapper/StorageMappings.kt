/*
 * Converts nullable network responses into non-null models. Every missing string becomes empty,
 * every missing number 0 and every missing flag false. Medications are mapped per prescription
 * through entityToModel, and each list is turned into an immutable collection. A missing list
 * becomes i_2.v.
 */
package app.storage.mapper

import app.address.AddressDefaults
import app.collections.toImmutable
import app.model2.Medication
import app.model2.Prescription
import app.model2.PrescriptionMain
import app.model2.PrescriptionStatus
import app.model2.PrescriptionType
import zennomex.response.MedicationNetworkResponse
import zennomex.response.PrescriptionMainNetworkResponse
import app.coroutine.state.g_2
import app.collections.persistent.i_2

/**
 * Copies each field, replacing null with "", 0, 0L, 0F or false, so the model never holds a null.
 */
fun MedicationNetworkResponse.entityToModel(): Medication {
    return Medication(
        brandName = this.brandName.orEmpty(),
        copay = this.copay ?: 0F,
        drugDescription = this.drugDescription.orEmpty(),
        insuranceStatus = this.insuranceStatus.orEmpty(),
        insuranceStatusId = this.insuranceStatusId ?: 0,
        medicationRequestId = this.medicationRequestId ?: 0L,
        medicineImage = this.medicineImage.orEmpty(),
        quantity = this.quantity ?: 0,
        rejectionReason = this.rejectionReason.orEmpty(),
        removedBy = this.removedBy ?: 0,
        isRemoved = this.isRemoved ?: false
    )
}

/**
 * Builds the screen model from a response. A null result list or a null medications list becomes
 * i_2.v instead of an error.
 */
fun PrescriptionMainNetworkResponse.toDetailModel(): PrescriptionMain {
    return PrescriptionMain(
        profilePercentage = this.profilePercentage ?: 0,
        newNotifications = this.newNotifications ?: false,
        isAddressAdded = this.isAddressAdded ?: false,
        callCenterNum = this.callCenterNum.orEmpty(),
        whatsappNum = this.whatsappNum.orEmpty(),
        listOfPrescription = this.result?.map {
            // newMedicationCount is copied without a default. A null status or prescriptionType is
            // passed to fromValue as 0. A null address becomes AddressDefaults.emptyAddress(),
            // otherwise g_2.F converts it.
            Prescription(
                encounterId = it.encounterId.orEmpty(),
                id = it.id ?: 0,
                isChanged = it.isChanged ?: false,
                isReviewed = it.isReviewed ?: false,
                isVerify = it.isVerify ?: false,
                medications = it.medications?.map { child ->
                    child.entityToModel()
                }?.toImmutable() ?: i_2.v,
                mobileNumber = it.mobileNumber.orEmpty(),
                patientBirthDate = it.patientBirthDate.orEmpty(),
                patientId = it.patientId ?: 0,
                patientName = it.patientName.orEmpty(),
                patientWeight = it.patientWeight.orEmpty(),
                prescribedBy = it.prescribedBy.orEmpty(),
                processInstanceId = it.processInstanceId ?: 0,
                prescriptionDate = it.prescriptionDate.orEmpty(),
                relationWithPatient = it.relationWithPatient.orEmpty(),
                isPrescriptionSent = it.isPrescriptionSent ?: false,
                subTotal = it.subTotal ?: 0F,
                taskId = it.taskId ?: 0,
                newMedicationCount = it.newMedicationCount,
                orderStatusEnum = PrescriptionStatus.fromValue(it.status ?: 0),
                prescriptionTypeEnum = PrescriptionType.fromValue(it.prescriptionType ?: 0)
            )
        }?.toImmutable() ?: i_2.v,
        address = this.address?.let { g_2.F(it) } ?: AddressDefaults.emptyAddress()
    )
}
