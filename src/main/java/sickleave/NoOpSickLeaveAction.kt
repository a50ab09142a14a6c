/*
 * Ignores the given sick leave and does nothing; a shared default callback.
 */
package sickleave

import app.model5.SickLeave

internal object NoOpSickLeaveAction : (SickLeave) -> Unit {
    override fun invoke(p1: SickLeave) = Unit
}
