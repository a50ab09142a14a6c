/*
 * Wraps a (Boolean) -> Unit callback in a class and forwards each value unchanged.
 */
package password.tasks

class BooleanCallbackAdapter(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        callback(value)
    }
}
