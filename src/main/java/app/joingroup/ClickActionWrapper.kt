/*
 * Wraps a no-argument callback in a function object that forwards every invocation to it.
 */
package app.joingroup

class ClickActionWrapper(
    private val onClick: () -> Unit,
) : () -> Unit {

    /**
     * Invokes [onClick].
     */
    override fun invoke() {
        onClick()
    }
}
