/*
 * Function object that runs the wrapped callback each time it is invoked.
 */
package app.navigation2

private class InvokeCallbackAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
