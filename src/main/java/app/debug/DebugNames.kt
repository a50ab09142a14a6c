package app.debug

/** ConstraintLayout's debug helper, which names a view by its resource id for log messages. */
typealias DebugNames = androidx.constraintlayout.motion.widget.Debug
