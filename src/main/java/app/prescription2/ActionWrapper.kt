/*
 * Wraps a no-argument action in a class instance that runs it when invoked.
 */
package app.prescription2

class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
