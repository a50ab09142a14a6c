/*
 * On click, writes the form's patient id and dates into the captured sick leave, then passes that
 * object to onUpdate.
 */
package sickleave

import form.SickLeaveForm
import app.model5.SickLeave

internal class SickLeaveFormUpdater(
    private val sickLeave: SickLeave,
    private val form: SickLeaveForm,
    private val onUpdate: (SickLeave) -> Unit,
) : (SickLeave) -> Unit {
    /**
     * p1 is ignored; the captured sickLeave is changed in place and sent instead.
     */
    override fun invoke(p1: SickLeave) {
        sickLeave.patientId = form.patientId
        sickLeave.startDate = form.startDate
        sickLeave.endDate = form.endDate
        onUpdate(sickLeave)
    }
}
