/*
 * Holds the decoded custom and default address type lists; @SerialName binds each to its JSON key,
 * and an absent list stays null.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressTypeMainResponse(
    @SerialName("customAddressTypes")
    val customAddressDataRespons: List<AddressTypeItemResponse>?=null,
    @SerialName("defaultAddressTypes")
    val defaultAddressDataRespons: List<AddressTypeItemResponse>?=null
)
