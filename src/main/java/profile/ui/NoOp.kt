/*
 * Singleton function object with an empty invoke, usable as a default callback.
 */
package profile.ui

object NoOp : () -> Unit {
    override fun invoke() {}
}
