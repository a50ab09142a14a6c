package app.listeners

object ListenerRegistry {
    val defaultListener: (Boolean) -> Unit = { _ -> }
    /**
     * Null until something assigns it, so callers must null-check before invoking.
     */
    var listener: (() -> Unit)? = null
}
