/*
 * Another do-nothing () -> Unit singleton, behaving exactly like EmptyAction.
 */
package app.form

object EmptyCallback : Function0<Unit> {
    override fun invoke() {
    }
}
