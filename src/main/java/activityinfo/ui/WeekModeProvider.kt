/*
 * Supplies the mode that MedicationMapper.modeFor returns for DurationType.WEEK.
 */
package activityinfo.ui

import duration.DurationType
import mapper.MedicationMapper

private object WeekModeProvider : () -> DurationType {
    override fun invoke(): DurationType = MedicationMapper.modeFor(DurationType.WEEK)
}
