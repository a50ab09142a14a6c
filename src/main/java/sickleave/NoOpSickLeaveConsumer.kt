/*
 * Ignores the given sick leave and does nothing; one shared no-op consumer.
 */
package sickleave

import app.model5.SickLeave

internal object NoOpSickLeaveConsumer : (SickLeave) -> Unit {
    override fun invoke(p1: SickLeave) = Unit
}
