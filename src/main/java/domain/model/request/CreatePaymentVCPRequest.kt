/*
 * Payment payload with no amount; appointmentId is required and language defaults to en.
 */
package domain.model.request

data class CreatePaymentVCPRequest(
    val encounterId: String,
    val language: String = "en",
    val appointmentId: Long,
)
