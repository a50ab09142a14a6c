package app.payment.status

/**
 * How the payment page ended, as PaymentWebViewActivity sends it back ([value] is the name it puts
 * in the result) and PaymentWebViewContract reads it. The payment screen checks the payment with
 * the server after the third, [SUCCESS].
 */
enum class PaymentStatus(val value: String) {
    FAIL("FAIL"),
    CHECK("CHECK"),
    SUCCESS("SUCCESS"),
}
