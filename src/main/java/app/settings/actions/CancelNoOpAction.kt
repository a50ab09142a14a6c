/*
 * A stateless function that does nothing, used as showConfirmDialog's default onCancel.
 */
package app.settings.actions

@PublishedApi internal object CancelNoOpAction : () -> Unit {
    override fun invoke() {}
}
