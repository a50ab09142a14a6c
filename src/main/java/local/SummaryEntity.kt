package local

/** A summary as it is stored on the device; mapped to [domain.Summary] for the screens. */
data class SummaryEntity(
    val value: String,
    val count: Int,
    val limit: Int,
    val offset: Int,
    val enabled: Boolean,
)
