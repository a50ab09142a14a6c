/*
 * Singleton function object whose invocation does nothing; it fits wherever a no-argument callback
 * is required.
 */
package app.snapshot

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
