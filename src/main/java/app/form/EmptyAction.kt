/*
 * Shared do-nothing () -> Unit callback; invoking it has no effect.
 */
package app.form

object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
