/*
 * A no-op callback, used as RemoveWidgetDialog's default onCancel.
 */
package r6

internal object EmptyCallbackA : () -> Unit {
    override fun invoke() {}
}
