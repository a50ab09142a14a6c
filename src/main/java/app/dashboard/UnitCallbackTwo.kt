/*
 * Wraps a no-argument callback so it can be passed as a function object.
 */
package app.dashboard

class UnitCallbackTwo(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        return callback()
    }
}
