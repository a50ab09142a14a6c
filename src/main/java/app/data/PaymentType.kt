package app.data

/**
 * Which amount of an appointment the patient pays. [code] is passed as the payment screen's
 * argument and read back by the screen.
 */
enum class PaymentType(val code: Int) {
    CO_PAYMENT(1),
    FULL_PAYMENT(2)
}
