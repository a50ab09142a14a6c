/*
 * A stateless function that does nothing, used as showConfirmDialog's default onConfirm.
 */
package app.settings.actions

@PublishedApi internal object DismissNoOpAction : () -> Unit {
    override fun invoke() {}
}
