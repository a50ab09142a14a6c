/*
 * Singleton () -> Unit whose invoke returns at once with no effect.
 */
package app.form

object EmptyNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
