/*
 * Function object that holds a lambda and runs it on each invoke.
 */
package app.payment.coroutine

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
