/*
 * Serializable history entry whose property names serve as keys, with an Int status, Long size,
 * string createdAt and two Boolean flags.
 */
package app.quatelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ae.torvevik.networking.data.model.blood_report.QuateLioHistoryResponse")
data class QuateLioHistoryResponse(
    val id:String,
    val document:String,
    val status:Int,
    val size:Long,
    val createdAt:String,
    val isMarker:Boolean,
    val isDiscard:Boolean,
)
