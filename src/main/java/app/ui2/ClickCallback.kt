/*
 * Wraps a no-argument click action in a function object that forwards every call to it.
 */
package app.ui2

class ClickCallback(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
