/*
 * Lists the bottom sheets a screen can show, and each of the seven subclasses carries only the
 * data its sheet needs. A when over this sealed type with no else branch must handle every case.
 */
package bottomsheet.state

import app.persistent.PersistentList
import app.model.Physician
import app.model4.SlotMain
import app.model5.MedicalReport
import app.model5.MedicalReportResult

sealed class BottomSheetState {
    class DataBottomSheet(val item: Physician?, val message: String?) : BottomSheetState()
    /**
     * The date defaults to an empty string, so callers may omit it.
     */
    class SlotBottomSheet(val slot: SlotMain?, val date: String = "") : BottomSheetState()
    class MedicalReportBottomSheet(val medicalReportResult: MedicalReportResult) : BottomSheetState()
    data class MedicalReportTagBottomSheet(val list: PersistentList<MedicalReport?>) : BottomSheetState()
    /**
     * This is a plain class, not an object, so two instances are never equal to each other, while
     * the data objects below compare equal to themselves.
     */
    class EmptyBottomSheet : BottomSheetState()
    data object FilterDoctorBottomSheet : BottomSheetState()
    data object FacilitiesBottomSheet : BottomSheetState()
}
