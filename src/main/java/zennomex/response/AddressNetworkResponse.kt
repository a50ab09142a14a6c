/*
 * Holds one address record decoded from JSON with kotlinx.serialization, with each property bound
 * to its key by SerialName, so the underscored key addressType_ar fills addressTypeAr.
 * Coordinates, zip code and most ids arrive as text, while addressIdEntity and id are numbers.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input gives null, zero or an empty
 * string instead of a decoding error. With the default Json settings, properties that still hold
 * their defaults are also left out when encoding.
 */
@Serializable
data class AddressNetworkResponse(

    @SerialName("addressLineOne")
    val addressLineOne: String? = null,

    @SerialName("addressIdEntity")
    val addressIdEntity: Int = 0,

    @SerialName("addressLineTwo")
    val addressLineTwo: String? = null,

    @SerialName("cityName")
    val cityName: String? = null,

    @SerialName("longitude")
    val longitude: String? = null,

    @SerialName("latitude")
    val latitude: String? = null,

    @SerialName("googleAddress")
    val googleAddress: String? = null,

    @SerialName("zipCode")
    val zipCode: String? = null,

    @SerialName("isPrimary")
    val isPrimary: Boolean? = null,

    @SerialName("addressType")
    val addressType: String? = null,

    @SerialName("addressType_ar")
    val addressTypeAr: String? = null,


    @SerialName("deliveryFee")
    val deliveryFee: Float? = 0f,

    @SerialName("cityId")
    val cityId: String? = null,

    @SerialName("addressTypeId")
    val addressTypeId: String? = null,

    @SerialName("addressId")
    val addressId: String? = null,

    @SerialName("id")
    val id: Int? = 0,

    @SerialName("text")
    val text: String? = "",

    @SerialName("type")
    val type: String? = "",

    ) {

}
