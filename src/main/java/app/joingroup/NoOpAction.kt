/*
 * A single shared no-argument function that does nothing, used as JoinGroupContent's default
 * onSubmit.
 */
package app.joingroup

object NoOpAction : Function0<Unit> {
    /**
     * Invoke nothing
     */
    override fun invoke() { }
}
