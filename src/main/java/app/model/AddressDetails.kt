package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The patient's address as the ID card shows it: district, state and country, each possibly absent.
 */
@Serializable
@SerialName("ae.torvevik.core.domain.model.vcp.AddressDetails")
data class AddressDetails(
    val district: String? = null,
    val state: String? = null,
    val country: String? = null
)
