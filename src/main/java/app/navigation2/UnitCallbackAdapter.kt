/*
 * Wraps a no-argument callback in its own class instance, which DeviceConfigScreenContent
 * remembers per onBack.
 */
package app.navigation2

class UnitCallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
