package app.settings.actions

/**
 * Default onCancel: a shared singleton that does nothing when invoked.
 */
object NoOpAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
