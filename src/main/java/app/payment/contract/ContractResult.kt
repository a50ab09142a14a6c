/*
 * Carries a payment outcome status and its accompanying message back to callers.
 */
package app.payment.contract

import app.payment.status.PaymentStatus

data class ContractResult(
    val status: PaymentStatus,
    val message: String,
)
