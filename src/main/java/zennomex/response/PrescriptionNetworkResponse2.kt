/*
 * Holds one prescription record decoded from JSON by kotlinx.serialization, carrying patient
 * details, its medication list, review and payment flags, and workflow identifiers.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so a key absent from the JSON takes its default while
 * an explicit null stays null; the JSON key refillDate fills prescriptionDate.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.PrescriptionNetworkResponse2")
data class PrescriptionNetworkResponse2(
    val encounterId: String? = "",
    val id: Int? = 0,
    val isChanged: Boolean? = false,
    val isReviewed: Boolean? = false,
    val isVerify: Boolean? = false,
    val medications: List<MedicationNetworkResponse>? = emptyList(),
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
    val status: String? = "",
    val subTotal: Float? = 0f,
    val statusCode: Int? = 0,
    val taskId: Int? = 0,
    val isPaid: Boolean? = false,
    val isPrescriptionSent: Boolean? = false,
    val newMedicationCount: Int? = 0
)
