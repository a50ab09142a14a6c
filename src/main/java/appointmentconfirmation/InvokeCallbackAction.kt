/*
 * Function object that forwards each invocation to its wrapped callback.
 */
package appointmentconfirmation

internal class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
