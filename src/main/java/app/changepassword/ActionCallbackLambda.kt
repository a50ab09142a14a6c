/*
 * Wraps a no-argument click callback as a function object that forwards each call.
 */
package app.changepassword

internal class ActionCallbackLambda(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
