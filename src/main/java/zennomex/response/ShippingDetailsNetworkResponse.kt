/*
 * Serializable shipping contact and address; any missing field decodes as an empty string, and
 * street maps to the key street1.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class ShippingDetailsNetworkResponse(
    val city: String = "",
    val country: String = "",
    val email: String = "",
    val name: String = "",
    val phone: String = "",
    val state: String = "",
    @SerialName("street1")
    val street: String = ""
)
