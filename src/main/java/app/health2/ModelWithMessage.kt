package app.health2

/**
 * A result of the backend together with the message the server sent with it, so a screen can
 * show the server's own words.
 */
data class ModelWithMessage<T>(
    val data: T,
    val message: String?
)
