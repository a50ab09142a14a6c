/*
 * Passes each Double and Boolean call straight through to the wrapped callback.
 */
package app.mineno.screen

internal class DoubleBooleanForwarder(private val callback: Function2<Double, Boolean, Unit>) :
    Function2<Double, Boolean, Unit> {
    override fun invoke(p1: Double, p2: Boolean) {
        callback(p1, p2)
    }
}
