/*
 * No-argument action that forwards each call to the wrapped lambda.
 */
package app.dashboard

private class DelegatingAction(
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
