package app.model

/**
 * Whether the amount due on an appointment has been paid.
 */
enum class PaymentStatus {
    PENDING,
    PAID
}
