/*
 * Bundles the address, warehouse, delivery schedule and fee, the medication list, and the payment
 * mode and total into one request value.
 */
package domain.model.request

import app.model2.Medication

/**
 * isConfirmed defaults to true, and totalAmount is a String while deliveryFee is a Double.
 */
data class PaymentConfirmationRequest(
    val addressId: Int,
    val warehouseId: String,
    val deliveryDate: String,
    val deliveryFee: Double,
    val deliveryTime: String,
    val id: Int,
    val isConfirmed: Boolean = true,
    val medications: MutableList<Medication>,
    val patientId: Int,
    val paymentMode: Int,
    val taskId: Int,
    val totalAmount: String
)
