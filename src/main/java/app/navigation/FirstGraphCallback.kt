package app.navigation

/**
 * No-op passed as the first appointment graph callback (open a video consultation by its id and
 * facility).
 */
val FirstGraphCallback: (String, String) -> Unit = { _, _ -> }
