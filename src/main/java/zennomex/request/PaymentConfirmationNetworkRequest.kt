/*
 * Serializable payment-confirmation request body covering delivery, patient, payment mode and
 * medications; every field has a default, so partial construction works.
 */
package zennomex.request

import zennomex.response.MedicationNetworkResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentConfirmationNetworkRequest(
    val addressId: Int = 0,
    val warehouseId: String = "",
    val deliveryDate: String = "",
    val deliveryFee: Double = 0.0,
    val deliveryTime: String = "",
    val id: Int = 0,
    val isConfirmed: Boolean = false,
    val medications: List<MedicationNetworkResponse> = emptyList(),
    val patientId: Int = 0,
    val paymentMode: Int = 0,
    val taskId: Int = 0,
    val totalAmount: String = ""
)
