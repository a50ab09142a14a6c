/*
 * A shared no-op callback; invoking it does nothing.
 */
package r5

internal object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
