package app.settings.actions

/**
 * Default onConfirm, so a matching confirmation alone triggers nothing but onCancel.
 */
object NoOpBackAction : kotlin.jvm.functions.Function0<kotlin.Unit> {
 override fun invoke() {}
}
