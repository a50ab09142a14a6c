/*
 * A no-op callback, used as RemoveWidgetDialog's default onConfirm.
 */
package r6

internal object EmptyCallbackB : () -> Unit {
    override fun invoke() {}
}
