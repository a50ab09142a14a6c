package app.validationstate

import app.coroutine.state.MiscUtils
import app.data.AppointmentValidation
import app.model.Appointment2
import app.model4.Slot
import app.model4.SlotMain
import app.util2.AppUtils
import java.time.ZonedDateTime

/**
 * Every field has a default, so a no-argument call gives the initial state. selectedData and
 * slot.zone read the clock when built, so two default instances differ and compare unequal.
 * selectedSlotIndex starts at -1, outside any list index, while selectedDateIndex starts at 0.
 */
data class AppointmentValidationUiState(
    val isShowError: Boolean = false,
    val showCancelError: Boolean = false,
    val isShowSuccess: Boolean = false,
    val succeedMessage: String = "Success",
    val errorMessage: String = "Error",
    val titleError: String = "Error",
    val appointment: Appointment2 = AppUtils.sampleAppointment(),
    val appointmentId: Long = 0L,
    val isLoading: Boolean = false,
    val confirmAppointment: Boolean = false,
    val isPaymentRequired: Boolean = false,
    val isFullPaymentRequired: Boolean = false,
    val selectedData: ZonedDateTime = ZonedDateTime.now(),
    val isDamanUser: Boolean = false,
    val isWithInSameDay: Boolean = false,
    val isWithInTwoHours: Boolean = false,
    val showOptionDialog: Boolean = false,
    val showAppointmentCanceledDialog: Boolean = false,
    val selectedDateIndex: Int = 0,
    val appointmentValidation: AppointmentValidation = AppointmentValidation.NON,
    val isEmptySlotsForRescheduled: Boolean = false,
    val presentAppointmentDetail: Boolean = false,
    val isNavigationFinished: Boolean = false,
    
    // Slot management state
    val slot: Slot = Slot(
        slotDatetime = "Test",
        slotHeaderId = 0,
        slotId = "Test",
        zone = ZonedDateTime.now(), // Use current time as default
        isValidSlot = false
    ),
    val isLoadingSlots: Boolean = false, // Slot-specific loading state
    val slotMain: SlotMain = SlotMain(
     
        physician = MiscUtils.createSampleDoctor()
    ),
    val selectedSlotIndex: Int = -1,
    // The validation screen's dialogs.
    val showErrorDialog: Boolean = false,
    val showModifyAppointmentDialog: Boolean = false,
    val showCancelConfirmation: Boolean = false,
    // Cleared by the view model's clearErrors and resetFormState.
    val isNationalityValid: Boolean = true,
    val isCountingDown: Boolean = false,
) {
    /** What the validation found for the appointment: its insurance eligibility. */
    val validationDetails: String get() = appointment.eligibilityStatus

    /** The step the screen acts on (the validation's next step) under the name the screen reads. */
    val event: AppointmentValidation get() = appointmentValidation

    /** Next is enabled once nothing is being loaded and no step is pending. */
    val isNextEnabled: Boolean get() = !isLoading && appointmentValidation == AppointmentValidation.NON
}
