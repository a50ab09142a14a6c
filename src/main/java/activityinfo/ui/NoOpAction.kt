/*
 * Callback that does nothing, for places that need a () -> Unit.
 */
package activityinfo.ui

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
