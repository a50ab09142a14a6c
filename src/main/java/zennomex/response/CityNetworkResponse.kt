/*
 * Holds a serializable city record; every property is nullable and defaults to null when its key
 * is missing.
 */
package zennomex.response

import kotlinx.serialization.Serializable

@Serializable
data class CityNetworkResponse(
    val id:Int? = null,
    val name:String? = null,
    val createdBy:String? = null,
    val updatedBy:String? = null,
    val createdAt:String? = null,
    val updatedAt:String? = null

)
