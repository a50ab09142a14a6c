/*
 * A shared callable object whose invoke does nothing, for use as an empty action.
 */
package app.snapshot

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
