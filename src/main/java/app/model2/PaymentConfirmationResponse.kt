package app.model2

/**
 * The response has one non-null field, zennomexOrderNumber.
 */
data class PaymentConfirmationResponse(
    val zennomexOrderNumber: String
)
