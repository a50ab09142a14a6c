/*
 * A shared no-argument callback that does nothing, usable as a default.
 */
package app.report.ui

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
