/*
 * Wraps a no-argument action; invoking the wrapper runs it once.
 */
package app.appointment.list

class UnitActionWrapper(
    private val action: () -> Unit
): () -> Unit {
    override fun invoke() {
        action()
    }
}
