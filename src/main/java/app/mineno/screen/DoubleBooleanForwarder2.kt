/*
 * Relays every Double and Boolean pair unchanged to the callback it was built with.
 */
package app.mineno.screen

internal class DoubleBooleanForwarder2(private val callback: Function2<Double, Boolean, Unit>) :
    Function2<Double, Boolean, Unit> {
    override fun invoke(p1: Double, p2: Boolean) {
        callback(p1, p2)
    }
}
