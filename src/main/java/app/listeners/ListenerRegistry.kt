package app.listeners

object ListenerRegistry {
    val defaultListener: (Boolean) -> Unit = { _ -> }
    /** Told the Google Fit permission result by GoogleFitAuthView; the default listener until set. */
    var onAuthResult: (Boolean) -> Unit = defaultListener
    /**
     * Null until something assigns it, so callers must null-check before invoking.
     */
    var listener: (() -> Unit)? = null
}
