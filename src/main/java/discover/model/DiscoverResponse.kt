/*
 * Models one discover entry decoded with kotlinx.serialization; every property has a default, so
 * keys missing from the payload decode as empty strings or false.
 */
package discover.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name replaces the class name in serialized form, for example in a polymorphic type
 * discriminator; JSON property keys still come from the property names.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.discover.DiscoverResponse")
data class DiscoverResponse(
    val id: String = "",
    val imageUrl: String = "",
    val visitUrl: String = "",
    val isActive: Boolean = false,
    val arTitle: String = "",
    val title: String = "",
    val arDescription: String = "",
    val description: String = "",
    val status: String = "",
    val updatedAt: String = ""
)
