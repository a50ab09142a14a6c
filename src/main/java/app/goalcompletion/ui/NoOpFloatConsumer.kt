package app.goalcompletion.ui

/**
 * A single shared instance, so the default callback is the same object on every call.
 */
internal object NoOpFloatConsumer : (Float) -> Unit {
    override fun invoke(p1: Float) {

    }
}
