/*
 * Reads the JSON key response_status into responseStatus, defaulting to empty when absent.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentResult(
    @SerialName("response_status")
    val responseStatus: String = ""
)
