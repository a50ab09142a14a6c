/*
 * Decodes a payment-status reply into strings and a nested PaymentResult, with snake_case JSON
 * keys mapped onto camelCase properties.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to empty strings or a default
 * PaymentResult.
 */
@Serializable
data class CheckPaymentStatusNetworkResponse(
    val message: String = "",
    val requestLogId: String = "",
    @SerialName("response_code")
    val responseCode: String = "",
    @SerialName("response_message")
    val responseMessage: String = "",
    @SerialName("response_status")
    val responseStatus: String = "",
    @SerialName("transaction_time")
    val transactionTime: String = "",
    @SerialName("payment_result")
    val paymentResult: PaymentResult = PaymentResult(),
)
