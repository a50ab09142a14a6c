package app.networking.response

import kotlinx.serialization.Serializable

/**
 * The patient's address in the patient response: district, state and country, each possibly
 * absent. Mapped one-to-one onto app.model.AddressDetails.
 */
@Serializable
data class AddressDetailsResponse(
    val district: String? = null,
    val state: String? = null,
    val country: String? = null
)
