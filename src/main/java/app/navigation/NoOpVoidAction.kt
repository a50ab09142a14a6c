/*
 * A callback that does nothing when invoked.
 */
package app.navigation

/**
 * Being an object, every use shares one instance.
 */
object NoOpVoidAction : () -> Unit {
    override operator fun invoke() {}
}
