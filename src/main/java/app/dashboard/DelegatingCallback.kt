/*
 * No-argument callback that forwards each invocation to the wrapped lambda.
 */
package app.dashboard

private class DelegatingCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
