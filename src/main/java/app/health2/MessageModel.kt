package app.health2

/**
 * The message of a backend call that returns no data.
 */
data class MessageModel(
    val message: String?
)
