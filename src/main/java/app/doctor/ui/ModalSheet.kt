/*
 * Wraps a screen in a modal bottom sheet whose body is picked by the type of a BottomSheetState: a
 * doctor card, a slot picker, a medical report, a report list, facilities or a doctor filter. The
 * caller drives visibility through modalSheetState and swaps bodies by passing a new state. Each
 * body forwards its user actions to the matching callback, and each callback defaults to a named
 * object that does nothing. A null state, the empty state, or a doctor or slot sheet whose payload
 * is null leaves the sheet body blank.
 */
package app.doctor.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.ui.unit.dp
import app.appointment2.SlotPicker
import app.doctor.showDoctor
import app.filter.Content
import app.tagging.showResult
import app.tagging.showResultList
import kotlinx.collections.immutable.toImmutableList
import teldenix.FacilityScreen
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import bottomsheet.state.BottomSheetState
import app.model4.Facility
import app.model5.MedicalReport
import app.model4.Slot
import app.model4.SlotMain

public object ModalSheet {
    @Composable
    public fun show(
        bottomSheetState: BottomSheetState?,
        modalSheetState: ModalBottomSheetState,
        onDismiss: () -> Unit = EmptyAction,
        onDoctorSelect: (Slot) -> Unit = EmptyResultCallback,
        onMedicalReportClick: (MedicalReport) -> Unit = EmptyStateCallback,
        onReportListDismiss: () -> Unit = EmptyDismissAction,

        slotSelect: (SlotMain) -> Unit = EmptySheetCallback,
        onFilterApply: (Any, Any) -> Unit = EmptyPairCallback,
        onFacilitySelect: (Facility) -> Unit = EmptyFocusCallback,

        content: @Composable () -> Unit,
    ) {
        ModalBottomSheetLayout(
            sheetState = modalSheetState,
            sheetElevation = 16.dp,
            sheetShape = MaterialTheme.shapes.medium,
            sheetContent = {
                when (bottomSheetState) {
                    is BottomSheetState.DataBottomSheet -> {
                        // A null doctor ends the sheet-content lambda early, leaving the sheet
                        // blank. onDismiss reaches only this body, as the card's onClick.
                        showDoctor(
                            doctor = bottomSheetState.item ?: return@ModalBottomSheetLayout,
                            onClick = onDismiss
                        )
                    }

                    is BottomSheetState.SlotBottomSheet -> {
                        // The same early return applies when the slot is null. Book goes to
                        // slotSelect with the SlotMain, which invoke turns into a plain onSubmit
                        // call, while a tapped slot goes to onDoctorSelect.
                        SlotPicker(
                            slotMain = bottomSheetState.slot ?: return@ModalBottomSheetLayout,
                            appointmentDate = bottomSheetState.date,
                            onBook = slotSelect,
                            onSelectSlot = onDoctorSelect
                        )
                    }

                    is BottomSheetState.MedicalReportBottomSheet -> {
                        showResult(
                            medicalReportResult = bottomSheetState.medicalReportResult
                        )
                    }

                    is BottomSheetState.MedicalReportTagBottomSheet -> {
                        // Null entries are dropped before the list is shown, so a list of three
                        // with one null shows two reports.
                        showResultList(
                            list = bottomSheetState.list.filterNotNull().toImmutableList(),
                            onItemClick = { onMedicalReportClick(it) },
                            onContinue = { onReportListDismiss() }
                        )
                    }

                    is BottomSheetState.EmptyBottomSheet -> {
                        Unit
                    }

                    is BottomSheetState.FacilitiesBottomSheet -> {
                        // Forwards the facility picked in FacilityScreen to onFacilitySelect.
                        FacilityScreen(
                            onFacilityClick = { onFacilitySelect(it) },
                        )
                    }

                    // This state is matched by equality rather than by type, since it is a single
                    // object. The filter's save hands two untyped values to onFilterApply.
                    BottomSheetState.FilterDoctorBottomSheet -> {
                        Content(
                            onSave = onFilterApply,
                        )
                    }

                    // When no sheet state has been set, the sheet has no body.
                    null -> Unit
                }
            },
        ) {
            // The screen behind the sheet is drawn whatever the sheet state is.
            content()
        }
    }

    /**
     * The in-person doctors screen's form of [show]: [with] picks the sheet's body; a tapped slot
     * goes to [onSlotSelected], Book to [onSubmit] and a picked facility to [onItemSelected].
     */
    @Composable
    public operator fun invoke(
        with: BottomSheetState?,
        modalSheetState: ModalBottomSheetState,
        onDismiss: () -> Unit,
        onSubmit: () -> Unit,
        onSlotSelected: (Slot) -> Unit,
        onItemSelected: (Facility) -> Unit,
        content: @Composable () -> Unit,
    ) = show(
        bottomSheetState = with,
        modalSheetState = modalSheetState,
        onDismiss = onDismiss,
        onDoctorSelect = onSlotSelected,
        slotSelect = { onSubmit() },
        onFacilitySelect = onItemSelected,
        content = content,
    )

    /**
     * These are named no-op defaults, one per callback shape, so callers can leave any callback
     * out.
     */
    private object EmptyAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object EmptySheetCallback : (SlotMain) -> Unit {
        override fun invoke(SlotMain: SlotMain) = Unit
    }

    private object EmptyStateCallback : (MedicalReport) -> Unit {
        override fun invoke(MedicalReport: MedicalReport) = Unit
    }

    private object EmptyDismissAction : () -> Unit {
        override fun invoke() = Unit
    }

    private object EmptyResultCallback : (Slot) -> Unit {
        override fun invoke(Slot: Slot) = Unit
    }

    private object EmptyPairCallback : (Any, Any) -> Unit {
        override fun invoke(p1: Any, p2: Any) = Unit
    }

    private object EmptyFocusCallback : (Facility) -> Unit {
        override fun invoke(Facility: Facility) = Unit
    }
}
