package app.settings.actions

/**
 * Default onDismiss; the cancel button still runs onCancel after it.
 */
object NoOpDismissAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
