/*
 * Carries customer contact and address details decoded with kotlinx.serialization.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode as empty strings; street is read from the street1 key.
 */
@Serializable
data class CustomerDetailsNetworkResponse (
    val city: String = "",
    val country: String = "",
    val email: String = "",
    val ip: String = "",
    val name: String = "",
    val phone: String = "",
    val state: String = "",
    @SerialName("street1")
    val street: String = "",
)
