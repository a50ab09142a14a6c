/*
 * Carries an order number; an absent key decodes as an empty string.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentConfirmationNetworkResponse(val zennomexOrderNumber: String = "")
