/*
 * Forwards each sick leave it receives to the wrapped callback, unchanged.
 */
package sickleave

import app.model5.SickLeave

internal class SickLeaveCallbackWrapper(
    private val callback: (SickLeave) -> Unit,
) : (SickLeave) -> Unit {
    override fun invoke(p1: SickLeave) {
        callback(p1)
    }
}
