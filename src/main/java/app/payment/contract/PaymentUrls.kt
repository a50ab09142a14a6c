/*
 * Holds the four URLs handed to the payment screen; each may be null and defaults to empty.
 */
package app.payment.contract

data class PaymentUrls(
    val failUrl: String? = "",
    val paymentUrl: String? = "",
    val successUrl: String? = "",
    val checkStatusUrl: String? = ""
) {
    override fun toString(): String =
        "Urls(failUrl=$failUrl, paymentUrl=$paymentUrl, successUrl=$successUrl, checkStatusUrl=$checkStatusUrl)"
}
