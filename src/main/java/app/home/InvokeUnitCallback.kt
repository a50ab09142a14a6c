/*
 * Function object that runs the wrapped no-argument action each time it is invoked.
 */
package app.home

class InvokeUnitCallback(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
