/*
 * Provides one shared no-argument callback that does nothing when invoked.
 */
package app.location.picker

private object DefaultPickUpAction : () -> Unit {
    override fun invoke() {
    }
}
