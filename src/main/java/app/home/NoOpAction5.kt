/*
 * A no-argument callback whose invocation has no effect.
 */
package app.home

object NoOpAction5 : () -> Unit {
    override fun invoke() {
    }
}
