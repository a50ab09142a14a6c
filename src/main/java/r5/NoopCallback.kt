/*
 * Shared zero-argument callback object whose invoke body is empty, so calls do nothing.
 */
package r5

object NoopCallback : () -> Unit{
    override fun invoke() {
    }
}
