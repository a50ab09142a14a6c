/*
 * Outcome of one payment check: a success flag, an error message, or both, where null means that
 * part is absent.
 */
package app.payment

data class PaymentResult(
    val success: Boolean? = null,
    val error: String? = null
)
