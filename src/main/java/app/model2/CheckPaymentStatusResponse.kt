/*
 * Carries the result of a payment status check: response code, message and status, transaction
 * time and PaymentStatus.
 */
package app.model2

import app.model.PaymentStatus

data class CheckPaymentStatusResponse(
    val message: String,
    val requestLogId: String,
    val responseCode: String,
    val responseMessage: String,
    val responseStatus: String,
    val transactionTime: String,
    val paymentStatus: PaymentStatus
)
