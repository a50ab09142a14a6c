/*
 * A shared no-argument action whose invocation does nothing at all.
 */
package app.navigation2

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
