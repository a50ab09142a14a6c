/*
 * Joins two callbacks into one that calls first, then second.
 */
package app.settings.actions

class RunBothCallbacks(private val first: () -> Unit, private val second: () -> Unit) : () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
