/*
 * Holds optional tracking options, each null when absent.
 */
package zennomex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * preferredDateTime stays a raw string, and no date parsing happens here.
 */
@Serializable
@SerialName("ae.torvevik.networking.data.model.zennomex.response.LiveTrackingOptionsResponse")
data class LiveTrackingOptionsResponse(
    val amountToCollect: Int? = null,
    val preferredDateTime: String? = null,
    val specialInstructions: String? = null
)
