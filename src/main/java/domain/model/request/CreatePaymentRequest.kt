/*
 * Payment amount for an encounter; language defaults to en and appointmentId to 0.
 */
package domain.model.request

data class CreatePaymentRequest(
    val amount: Double,
    val encounterId: String,
    val language: String = "en",
    val appointmentId: Long = 0,
)
