/*
 * Default dismiss handler for the recommended challenge dialog; invoking it does nothing.
 */
package r5

object DefaultDismissAction : () -> Unit{
    override fun invoke() = Unit
}
