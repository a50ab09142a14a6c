/*
 * Shared zero-argument callback object whose invoke does nothing when called.
 */
package r5

object EmptyAction : () -> Unit{
    override fun invoke() {
    }
}
