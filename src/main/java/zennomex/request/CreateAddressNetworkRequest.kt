/*
 * Serializable address-creation payload holding the address lines, city, zip code, type and string
 * latitude and longitude, plus flags for a primary address and a custom type.
 */
package zennomex.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressNetworkRequest(
    val addressLineOne: String,
    val addressLineTwo: String,
    val addressType: String,
    val city: String,
    val googleLocation: String,
    val isPrimary: Boolean,
    val latitude: String,
    val longitude: String,
    val zipCode: String,
    val addressId: String,
    val isCustomType:Boolean
)
