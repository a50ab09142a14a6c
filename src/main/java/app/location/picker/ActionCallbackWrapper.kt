/*
 * Function object that runs its stored callback each time it is invoked.
 */
package app.location.picker

internal class ActionCallbackWrapper(
    val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
