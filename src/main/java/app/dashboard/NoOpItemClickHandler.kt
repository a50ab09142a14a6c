/*
 * Physician click handler that ignores its argument and does nothing.
 */
package app.dashboard

import app.model.Physician

private object NoOpItemClickHandler : (Physician) -> Unit {
    override fun invoke(p1: Physician) = Unit
}
