/*
 * Shared callback whose invoke does nothing; BackButton uses it as its default.
 */
package app.common

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
