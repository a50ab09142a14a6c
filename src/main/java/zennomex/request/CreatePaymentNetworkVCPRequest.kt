/*
 * Serializable data pairing an encounter ID and language with a Long appointment ID defaulting to
 * 0.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentNetworkVCPRequest(val encounterId: String = "",
                                          val language: String = "en",
                                          val appointmentId: Long = 0)
