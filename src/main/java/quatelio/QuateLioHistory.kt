package quatelio

/**
 * status is a typed QuateLioStatus here, unlike the nullable String in QuateLioDocument.
 */
data class QuateLioHistory(
    val id: String,
    val document: String,
    val status: QuateLioStatus,
    val createdAt: String,
    val size: Double,
    val isMarker: Boolean,
    val isDiscard: Boolean,
)
