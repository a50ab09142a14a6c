/*
 * Holds one prescription as decoded by kotlinx.serialization, with patient details, status flags,
 * a subtotal and a nested list of medication entries.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so a key missing from the JSON takes its default,
 * while an explicit JSON null stays null; the JSON key refillDate is read into prescriptionDate.
 */
@Serializable
data class PrescriptionNetworkResponse(
    val encounterId: String? = "",
    val id: Int? = 0,
    val isChanged: Boolean? = false,
    val isReviewed: Boolean? = false,
    val isVerify: Boolean? = false,
    val medications: List<MedicationNetworkResponse>? = listOf(),
    val mobileNumber: String? = "",
    val patientBirthDate: String? = "",
    val patientId: Int? = 0,
    val patientName: String? = "",
    val patientWeight: String? = "",
    val prescribedBy: String? = "",
    val prescriptionType: Int? = 0,
    val processInstanceId: Int? = 0,
    @SerialName("refillDate")
    val prescriptionDate: String? = "",
    val relationWithPatient: String? = "",
    val status: Int? = 0,
    val subTotal: Float? = 0f,
    val taskId: Int? = 0,
    val isPaid: Boolean? = false,
    val isPrescriptionSent: Boolean? = false,
    val newMedicationCount: Int? = 0,
)
