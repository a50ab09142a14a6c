package domain

/**
 * A stored summary as the screens use it: its value, how many items it covers, the page it was
 * read with ([limit] and [offset]) and whether it is switched on.
 */
data class Summary(
    val value: String,
    val count: Int,
    val limit: Int,
    val offset: Int,
    val enabled: Boolean,
)
