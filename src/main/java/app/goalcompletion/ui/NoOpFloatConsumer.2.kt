package app.goalcompletion.ui

/**
 * Discards every value. It serves callers that must pass a (Float) -> Unit but should react to
 * nothing.
 */
object NoOpFloatConsumer : (Float) -> Unit {

    override fun invoke(value: Float) {

    }

}
