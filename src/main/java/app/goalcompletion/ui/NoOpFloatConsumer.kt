package app.goalcompletion.ui

/**
 * A single shared instance, so the default callback is the same object on every call.
 * It discards every value, for callers that must pass a (Float) -> Unit but react to nothing.
 */
internal object NoOpFloatConsumer : (Float) -> Unit {
    override fun invoke(p1: Float) {

    }
}
