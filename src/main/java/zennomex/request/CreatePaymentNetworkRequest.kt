/*
 * Serializable data holding an amount, encounter ID and language, defaulting to 0.0, empty and
 * "en".
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentNetworkRequest(val amount: Double = 0.0,
                                       val encounterId: String = "",
                                       val language: String = "en")
