/*
 * A stateless function that does nothing, used as showConfirmDialog's default onDismiss.
 */
package app.settings.actions

@PublishedApi internal object ConfirmNoOpAction : () -> Unit {
    override fun invoke() {}
}
