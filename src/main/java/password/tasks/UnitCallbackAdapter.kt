/*
 * Wraps a no-argument callback in a class and forwards each call unchanged.
 */
package password.tasks

class UnitCallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
