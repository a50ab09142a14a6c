/*
 * Wraps a lambda in a class instance; invoking it runs the lambda.
 */
package app.challenge.award

class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
