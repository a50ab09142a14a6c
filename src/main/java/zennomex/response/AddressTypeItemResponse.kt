/*
 * Describes one address type entry decoded from JSON; every field is nullable and defaults to
 * null, so omitted keys still decode.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class AddressTypeItemResponse(
    val id: Long? = null,
    val type: String? = null,
    val iconUrl: String? = null,
    val createdBy: Long? = null,
    val updatedBy: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val isCustomType: Boolean?=null
)
