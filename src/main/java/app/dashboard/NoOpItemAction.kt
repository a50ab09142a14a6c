/*
 * Physician callback that ignores its argument and does nothing.
 */
package app.dashboard

import app.model.Physician

private object NoOpItemAction : (Physician) -> Unit {
    override fun invoke(p1: Physician) = Unit
}
